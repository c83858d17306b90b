/*
 * Runs the login screen and joins Google and Facebook sign-in to the shared LoginViewModel. Google
 * results arrive through an activity result launcher, and Facebook results through the login
 * button's callback fed by callbackManager. Both paths pass their token to sendSocialToken, or
 * clear loading and show an error. A collector on eventFlow opens RegisterActivity under request
 * code 1338 when user data arrives. onActivityResult maps that screen's result codes back to a
 * Google retry, a Facebook retry or a credential login. onCreate must set binding and viewModel
 * before the keyboard and social setup run, since their callbacks use both.
 */
package com.cyvavan.app.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.register.ui.RegisterActivity
import app.core.AppModule
import app.databinding.LoginScrollBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.SocialPlatform
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class LoginActivity : AppUpdateActivity() {

    private lateinit var viewModel: LoginViewModel

    lateinit var binding: LoginScrollBinding

    private lateinit var navController: NavController

    /**
     * Both Google fields are set only in setupSocialLogin. Calling signOutPlatform or
     * startGoogleSignIn before onCreate reaches that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gso: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Used as the ViewModelProvider factory in onCreate. Being lazy, it is first built there.
     */
    private val appComponent by lazy { AppModule.provideDashboardRepository() }

    /**
     * Shared by the Facebook button's callback and onActivityResult, which forwards every result
     * to it so the Facebook SDK can deliver its callbacks.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Registered as a field initializer because androidx requires launchers to be registered
     * before the activity reaches STARTED.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGoogleSignInResult(result)
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, and any exception clears
     * loading and shows a Google error. A successful account with a null idToken does nothing:
     * loading and error state stay unchanged.
     */
    private fun handleGoogleSignInResult(result: ActivityResult) {
        val signInTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = signInTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            if (idToken != null) {
                viewModel.sendSocialToken(null, idToken, SocialPlatform.GOOGLE)
            }
        } catch (e: Exception) {
            viewModel.setLoading(false)
            viewModel.showError(
                getString(R.string.error_failed_to_get_data_from, SocialPlatform.GOOGLE.label()),
                SocialPlatform.GOOGLE
            )
        }
    }

    companion object

    private fun setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                onKeyboardVisibilityChanged(isOpen)
            }
        })
    }

    /**
     * On screens under 700 dp tall the direction is never changed. On taller ones, opening the
     * keyboard sets UP and closing it sets DOWN.
     */
    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (isShortScreen()) return
        if (visible) {
            viewModel.setDirection(LoginViewModel.Direction.UP)
        } else {
            viewModel.setDirection(LoginViewModel.Direction.DOWN)
        }
    }

    private fun setupSocialLogin() {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Only the "email" permission is requested, so the access token covers just that scope
        // beyond the defaults.
        binding.loginButton.setPermissions("email")
        binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val accessToken = AccessToken.getCurrentAccessToken()
                // A missing or expired token counts as a failure even though Facebook reported
                // success.
                if (accessToken != null && !accessToken.isExpired) {
                    viewModel.sendSocialToken(accessToken.token, null, SocialPlatform.FACEBOOK)
                } else {
                    viewModel.setLoading(false)
                    viewModel.showError(
                        getString(R.string.error_failed_to_get_data_from, SocialPlatform.FACEBOOK.label()),
                        SocialPlatform.FACEBOOK
                    )
                }
            }

            // Cancelling only clears loading; no error is shown.
            override fun onCancel() {
                viewModel.setLoading(false)
            }

            override fun onError(error: FacebookException) {
                viewModel.setLoading(false)
                // The exception message may be null and is passed through as is.
                viewModel.showError(error.message, SocialPlatform.FACEBOOK)
            }
        })

        setupSocialLoginFlow()
    }

    private fun setupSocialLoginFlow() {
        lifecycleScope.launch {
            // collectLatest cancels handling of an earlier event when a new one arrives. Only
            // UserDataState is acted on; any other state is ignored here.
            viewModel.eventFlow.collectLatest { state ->
                if (state is LoginState.UserDataState) {
                    // Signing out the platform that produced the data means a later retry from the
                    // register screen starts a new login.
                    signOutPlatform(state.platform)
                    val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                    intent.putExtra("register_data", state.userData)
                    startActivityForResult(intent, 1338)
                    viewModel.setLoading(false)
                }
            }
        }
    }

    private fun triggerFacebookLogin() {
        // Logging out first makes the click start a fresh Facebook login rather than reuse the
        // current session.
        signOutPlatform(SocialPlatform.FACEBOOK)
        binding.loginButton.performClick()
    }

    private fun startGoogleSignIn() {
        signOutPlatform(SocialPlatform.GOOGLE)
        signInLauncher.launch(googleSignInClient.signInIntent)
    }

    // Window height in dp below 700 counts as a short screen
    private fun isShortScreen(): Boolean {
        // From API 30 the current window's bounds are used, otherwise the display height. Example:
        // 1600 px at density 2.5 gives 640 dp, so the screen is short; 2400 px at 3.0 gives 800
        // dp, so it is not.
        val heightPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            resources.displayMetrics.heightPixels
        }
        val heightDp = heightPx / resources.displayMetrics.density
        return heightDp < 700f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A 1337 result other than RESULT_OK falls through with no language update and goes only
        // to the forwarding below.
        if (resultCode == RESULT_OK && requestCode == 1337) {
            viewModel.updateLanguage()
            recreate()
        }
        else if (requestCode == 1338) {
            // Register screen result: retry with Google (10) or Facebook (11), or log in with returned credentials (12)
            when (resultCode) {
                10 -> startGoogleSignIn()
                11 -> triggerFacebookLogin()
                12 -> {
                    // Navigation happens only from the user step. On any other destination the
                    // credentials are emitted without navigating.
                    if (navController.currentDestination?.id == R.id.login_user) {
                        navController.navigate(R.id.action_loginUser_to_loginPass)
                        // The form must be showing before the event below, which is not replayed.
                        supportFragmentManager.findFragmentById(R.id.fragmentContainerLoginScroll)!!.childFragmentManager.executePendingTransactions()
                    }
                    val apiKey = data?.getStringExtra("param_api_key")
                    val userId = data?.getStringExtra("param_user_id")
                    // If either extra is missing, a generic login error is shown with no platform
                    // attached.
                    if (apiKey == null || userId == null) {
                        viewModel.showError(getString(R.string.error_could_not_login), null)
                    } else {
                        viewModel.emitApiKeyReceivedEvent(apiKey, userId)
                    }
                }
            }
        }
        // Every result, whatever its code, is also handed to the Facebook SDK and then to the
        // superclass.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before setupKeyboardListener and setupSocialLogin, whose callbacks and
        // collector call viewModel.
        viewModel = ViewModelProvider(this, appComponent)[LoginViewModel::class.java]
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerLoginScroll) as NavHostFragment
        navController = navHostFragment.navController
        setupKeyboardListener()
        setupSocialLogin()
    }

    /**
     * A null platform, or any value other than FACEBOOK or GOOGLE, signs out of both.
     */
    fun signOutPlatform(platform: SocialPlatform?) {
        when (platform) {
            SocialPlatform.FACEBOOK -> LoginManager.getInstance().logOut()
            SocialPlatform.GOOGLE -> googleSignInClient.signOut()
            else -> {
                googleSignInClient.signOut()
                LoginManager.getInstance().logOut()
            }
        }
    }
}

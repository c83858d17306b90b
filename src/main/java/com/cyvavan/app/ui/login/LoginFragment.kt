package com.cyvavan.app.ui.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.core.extensions.errorSnack
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.info.model.InfoKind
import com.cyvavan.app.features.language.LanguageActivity
import com.cyvavan.app.ui.connection.NoConnectionActivity
import com.cyvavan.app.ui.reset.ResetPasswordActivity
import app.databinding.LoginFormBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import io.reactivex.rxjava3.kotlin.addTo
import app.core.EmailValidator
import app.core.KeyboardUtil
import app.core.NetworkUtils
import app.core.PushTokenRegistrar
import timber.log.Timber
import java.util.HashMap

class LoginFragment : Fragment() {

    private var _binding: LoginFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    private val viewModel: LoginViewModel by activityViewModels()

    private val repository: UserPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private val preferences: DismissPreferences by lazy { App.instance.applicationPreferencesComponent.dismissPreferences() }
    private val analytics: FilePreferences by lazy { App.instance.filePreferencesComponent.filePreferences() }
    private val baseHelper: UserStatusRouter by lazy {
        // Lazy, so requireActivity() is first called on use, after the fragment is attached, not
        // at construction.
        UserStatusRouter(repository, preferences, analytics, requireActivity())
    }

    /**
     * Holds subscriptions made in onStart and by the login and status requests. onStop clears it,
     * so requests still in flight are dropped when the fragment stops.
     */
    private val disposables = CompositeDisposable()

    /**
     * Opens the no-connection screen; when it returns OK the login is sent again with the form
     * values.
     */
    private val noConnectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> LoginSubmitAction(this)(result) }


    /**
     * Inicia el intento de login del usuario.
     * Si no hay conexión a internet, muestra pantalla de no conexión.
     * Si falla el login, muestra mensaje de error.
     *
     * @param params Mapa con los parámetros de login (correo y contraseña)
     */
    private fun login(params: HashMap<String, String>) {
        viewModel.login(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (apiKey, userId) ->
                    onAuthenticated(apiKey, userId)
                },
                {
                    // Connectivity decides how a failure is shown. When online, the user sees a
                    // snackbar. When offline, NoConnectionActivity opens, and the login is tried
                    // again once it returns OK.
                    if (NetworkUtils.isOnline(requireActivity())) {
                        showError(requireContext().getString(2131952061))
                    } else {
                        noConnectionLauncher.launch(Intent(requireActivity(), NoConnectionActivity::class.java))
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Guarda el apiKey y el ID de usuario en las preferencias.
     *
     * @param apiKey Token de autenticación
     * @param userId ID del usuario (puede ser nulo)
     */
    private fun saveSession(apiKey: String, userId: String?) {
        repository.saveString("apiKey", apiKey)
        // With a null userId only the apiKey is stored, and login still completes.
        userId?.let {
            repository.setUserId(it)
            Firebase.crashlytics.setCustomKey("user_id", it)
        }
        showLoginCompleted()
    }

    /**
     * Hace scroll hacia arriba en el formulario de login.
     */
    private fun scrollToTop() {
        val activity = requireActivity() as LoginActivity
        // Posting defers the scroll until the pending layout pass, so fullScroll works with the
        // final content height.
        activity.binding.scrollView.post {
            activity.binding.scrollView.fullScroll(View.FOCUS_UP)
            binding.etEmail.clearFocus()
            binding.etPassword.clearFocus()
            // Resetting to null makes the observer's null branch a no-op, and lets the same
            // direction be emitted again later.
            viewModel.setDirection(null)
        }
    }

    /**
     * Hace scroll hacia abajo en el formulario de login.
     */
    private fun scrollToBottom() {
        val activity = requireActivity() as LoginActivity
        activity.binding.scrollView.post {
            // Read before fullScroll, which can move focus. Focus returns to the email field if it
            // had it, otherwise to the password field.
            val waitForKeyboard = binding.etEmail.isFocused
            activity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            if (waitForKeyboard) binding.etEmail.requestFocus() else binding.etPassword.requestFocus()
            viewModel.setDirection(null)
        }
    }

    /**
     * Registra el dispositivo, envía información del dispositivo
     * y consulta el estado del usuario.
     */
    private fun showLoginCompleted() {
        // This runs inside a main-thread subscriber, so runBlocking holds the main thread until
        // registerPushToken() returns. Device info and the status request start only after that.
        runBlocking {
            PushTokenRegistrar.registerPushToken()

            // If the fragment is detached, device info is skipped, but the user status is still
            // fetched.
            activity?.packageManager?.let { packageManager ->
                viewModel.registerDevice(
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("Send Device Info: OK")
                        },
                        { }
                    )
                    .addTo(disposables)
            }
            fetchUserStatus()
        }
    }

    /**
     * Muestra mensajes de error al usuario mediante una Snackbar.
     *
     * @param errorMsg Mensaje de error a mostrar
     */
    internal fun showError(errorMsg: String) {
        binding.loginContainer.errorSnack(errorMsg)
    }

    /**
     * Obtiene el estado actual del usuario usando el apiKey almacenado
     * en las preferencias.
     * <p>
     * Si la respuesta es correcta, la guarda en las preferencias y redirige
     * al usuario mediante <code>baseHelper.navigateToHome()</code>. En caso de error,
     * delega su manejo en <code>baseHelper.handleError</code>.
     * En ambos casos se restablece el estado de carga.
     */
    private fun fetchUserStatus() {
        viewModel.getUserStatus(repository.getString("apiKey", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    repository.saveUserStatus(response!!)
                    baseHelper.navigateToHome()
                    // The loading flag is reset on both success and error, otherwise the progress
                    // bar would stay visible.
                    viewModel.setLoading(false)
                },
                { error ->
                    baseHelper.handleError(requireActivity(), error!!)
                    viewModel.setLoading(false)
                }
            )
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Listener para abrir la pantalla de registro
        binding.tvRegister.clicks()
            .subscribe { startFacebookLoginScreen() }
            .addTo(disposables)

        // Listener para resetear contraseña
        binding.tvForgotPassword.clicks()
            .subscribe { startResetScreen() }
            .addTo(disposables)

        // Listener para enviar el formulario
        binding.btnLogin.clicks()
            .map { isFormValid() }
            .subscribe { valid ->
                if (valid!!) {
                    // The email is trimmed, but the password is sent exactly as typed, including
                    // surrounding spaces.
                    login(
                        hashMapOf(
                            "email" to binding.etEmail.text.toString().trim(),
                            "password" to binding.etPassword.text.toString()
                        )
                    )
                } else {
                    showError(requireContext().getString(2131952061))
                }
            }
            .addTo(disposables)

        // Valida si los campos de texto están completos y habilita o deshabilita el botón de login
        Observables.combineLatest(
            binding.etEmail.textChanges(),
            binding.etPassword.textChanges()
        )
            .map { (email, password) -> email.isNotEmpty() && password.isNotEmpty() }
            .subscribe({ binding.btnLogin.isEnabled = it!! }, { })
            .addTo(disposables)

        // Observa el estado de carga y actualiza la visibilidad de los elementos de UI correspondientes
        viewModel.loading().observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                binding.progressBar.isVisible = loading!!
                // The progress bar and the form are never visible at the same time.
                binding.loginContainer.isVisible = !loading
            }
            .addTo(disposables)
    }

    override fun onStop() {
        // The listeners are re-subscribed in every onStart. Clearing here keeps a restart from
        // registering duplicates. clear() leaves the container usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ocultar views innecesarios en el login
        binding.llDividers.isVisible = false
        binding.btnGoogleLogin.isVisible = false
        binding.ivGoogleLogin.isVisible = false
        binding.btnFbLogin.isVisible = false
        binding.ivFbLogin.isVisible = false
        binding.applicationLogo.isVisible = false

        // Listener para abrir pantalla de idioma
        binding.tvLanguage.setOnClickListener {
            openLanguageScreen(it)
        }

        viewModel.language.observe(viewLifecycleOwner) {
            // Each language emission reloads the labels from resources, so they follow the
            // selected language.
            binding.tvLanguage.text = context?.getString(it!!.getNameId())
            binding.tilEmail.hint = context?.getString(2131952081)
            binding.tilPassword.hint = context?.getString(2131952084)
        }

        viewModel.direction.observe(viewLifecycleOwner) { direction ->
            when (direction) {
                LoginViewModel.Direction.UP -> {
                    scrollToBottom()
                }
                LoginViewModel.Direction.DOWN -> {
                    scrollToTop()
                }

                null -> Unit
            }
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .collectLatest(LoginStateHandler(this@LoginFragment))
        }
    }

    /**
     * A sign-in that ended with an api key (social or after registration) completes like the
     * email login.
     */
    internal fun onAuthenticated(apiKey: String?, userId: String?) {
        if (apiKey != null) {
            saveSession(apiKey, userId)
        } else {
            showError(getString(R.string.error_could_not_login))
        }
    }

    internal fun submitLogin(params: Map<String, String>) {
        login(HashMap(params))
    }

    // Abre la pantalla de información de registro
    private fun startFacebookLoginScreen() {
        InfoActivity.Companion.open(requireActivity(), InfoKind.WL_REGISTER)
    }

    // Inicia la pantalla de reseteo de contraseña
    private fun startResetScreen() {
        startActivity(Intent(requireActivity(), ResetPasswordActivity::class.java))
    }

    // Oculta el teclado y valida si el formulario está completo y válido
    private fun isFormValid(): Boolean {
        // Called from map, so the keyboard is hidden on every click, whether or not the form is
        // valid.
        KeyboardUtil.hideKeyboard(requireActivity())
        return EmailValidator.isValidEmail(binding.etEmail.text.toString().trim()) &&
            !binding.etPassword.text.isNullOrEmpty()
    }

    private fun openLanguageScreen(view: View) {
        // Started through the activity, so the 1337 result is delivered to the activity's
        // onActivityResult, not this fragment's.
        getActivity()?.startActivityForResult(
            Intent(getActivity(), LanguageActivity::class.java),
            1337
        )
    }

    companion object
}

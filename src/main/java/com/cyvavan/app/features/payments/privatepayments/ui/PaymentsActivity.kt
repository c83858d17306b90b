/*
 * Hosts the payments screens in a navigation host under a toolbar. The toolbar Up button and the
 * system Back gesture both try to pop the navigation back stack first. When nothing is left to
 * pop, they fall through to handleBackTransition. That method either closes the activity, or, if
 * the view model asks for a dashboard refresh, fetches the user status and routes home. Any
 * pending status request is dropped in onStop.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.features.payments.privatepayments.PaymentsViewModel
import app.network.UserApi
import app.databinding.FragmentToolbarBinding
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import app.core.KeyboardUtil

class PaymentsActivity : BaseActivity() {

    private lateinit var binding: FragmentToolbarBinding
    private lateinit var navController: NavController
    private lateinit var statusManager: UserStatusRouter
    /**
     * Holds the status request started by handleBackTransition. It is cleared rather than
     * disposed, so it can still take new requests after the activity restarts.
     */
    private val disposable = CompositeDisposable()

    private val userPreferences: UserPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }

    private val applicationPreferences: DismissPreferences by lazy {
        App.instance.applicationPreferencesComponent.dismissPreferences()
    }

    private val filePreferences: FilePreferences by lazy {
        App.instance.filePreferencesComponent.filePreferences()
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    internal val viewModel: PaymentsViewModel by viewModels()

    companion object {
        fun open(context: Context?) {
            // A null context makes this a no-op instead of throwing.
            context ?: return
            val intent = Intent(context, PaymentsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentToolbarBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // An empty top-level set means no destination counts as top-level, so the toolbar shows Up
        // on every screen. When navigateUp has nothing to pop, the fallback closes the keyboard
        // and leaves through handleBackTransition. Returning true marks the Up action as handled.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                KeyboardUtil.hideKeyboard(this)
                handleBackTransition()
                true
            }.build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.title = getString(R.string.title_payments_info)
            if (destination.id == R.id.descriptionFragment) {
                // Clears the newly selected subscription after a short delay
                lifecycleScope.launch {
                    delay(resources.getInteger(R.integer.period_in_ms_to_reset_received_order).toLong())
                    viewModel.updateNewSelectedSubscription(null)
                }
            }
        }
        overrideOnBackPressed()
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    private fun overrideOnBackPressed() {
        // On API 33 and above the platform dispatcher receives Back; older versions use the
        // AndroidX dispatcher. Both branches apply the same rule: pop a screen if possible,
        // otherwise leave.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (!navController.navigateUp()) {
                    handleBackTransition()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(this) {
                if (!navController.navigateUp()) {
                    handleBackTransition()
                }
            }
        }
    }



    /**
     * Only two outcomes are possible: a status refresh followed by routing, or finishing the
     * activity.
     */
    private fun handleBackTransition() {
        if (viewModel.updateDashboardActivity) {
            viewModel.showLoading()
            // statusManager is lateinit and is assigned only here, so it can be used only after
            // this branch has run.
            statusManager = UserStatusRouter(
                userPreferences,
                applicationPreferences,
                filePreferences,
                this
            )
            // The request runs on the io scheduler and its result is handled on the main thread.
            // If no API key is stored by then, the filter drops the result, so nothing is saved
            // and no navigation happens. Errors go to statusManager instead.
            UserApi().getUserStatus(userPreferences.getString("apiKey", ""))
                .subscribeOn(Schedulers.io())
                .map { response -> response.data }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { userPreferences.hasApiKey() }
                .subscribe({ data ->
                    userPreferences.saveUserStatus(data)
                    statusManager.navigateToHome()
                }, { error ->
                    statusManager.handleError(this, error)
                })
                .addTo(disposable)
        } else {
            finish()
        }
    }
}

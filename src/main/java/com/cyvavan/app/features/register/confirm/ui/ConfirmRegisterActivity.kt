/*
 * Runs the confirm-registration form, showing a name and an email as read-only fields and passing
 * password and confirmation text to ConfirmRegisterViewModel. The view model's state decides
 * whether the form or a progress bar shows. It also decides whether to open the completion screen,
 * show an error and close, or restart at the splash screen. Injection in onCreate must finish
 * before setupUI, since every listener and observer reads viewModel.
 */
package com.cyvavan.app.features.register.confirm.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SplashActivity
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.toast
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.register.completed.RegisterCompletedActivity
import com.cyvavan.app.features.register.confirm.api.dependency.DaggerConfirmApiComponent
import com.cyvavan.app.features.register.confirm.dependency.DaggerConfirmRegisterComponent
import app.databinding.FrameFormBinding
import javax.inject.Inject
import com.cyvavan.app.core.extensions.afterTextChanged
import extensions.setActionBarTitle
import app.core.KeyboardUtil

class ConfirmRegisterActivity : BaseActivity() {

    private lateinit var binding: FrameFormBinding

    @Inject lateinit var viewModel: ConfirmRegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameFormBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        supportActionBar?.apply {
            setActionBarTitle(getString(R.string.confirm))
        }

        // The API component is built from the app-wide network component and passed, with this
        // activity and the stored user preferences, to the register component that fills
        // viewModel.
        val apiComponent = DaggerConfirmApiComponent.factory().create(App.instance.networkComponent)
        DaggerConfirmRegisterComponent.factory()
            .create(apiComponent, this, App.instance.userPreferencesComponent.userPreferences())
            .inject(this)

        setupUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) button acts: it hides the keyboard first, then closes the screen.
        if (item.itemId == android.R.id.home) {
            KeyboardUtil.hide(this)
            finish()
        }

        // True is returned for every item, so all menu selections count as handled, even ones that
        // do nothing here.
        return true
    }

    /**
     * Starts the completion screen and finishes this one, so back navigation does not return to
     * the form.
     */
    private fun openSuccessActivity() {
        RegisterCompletedActivity.open(this)
        finish()
    }

    /**
     * Shows the message as a toast and closes the screen, so every error state ends this form.
     */
    private fun renderErrorState(message: String) {
        toast(message)
        finish()
    }

    private fun sendToSplashActivity() {
        val errorMessage = getString(R.string.message_token_expired)
        toast(errorMessage)
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so the splash screen starts alone and
        // this form is removed without a finish call.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun setupChangeListeners() {
        binding.passwordInput.afterTextChanged { viewModel.updatePassword(it) }

        binding.confirmInput.afterTextChanged { viewModel.updateConfirmPassword(it) }
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            KeyboardUtil.hide(this)
            viewModel.registerClicked()
        }
    }

    private fun setupErrorObservers() {
        // A null or empty error turns error display off on the layout; any other text is shown as
        // that field's error.
        viewModel.errorPassword.observe(this) { error ->
            error
                .takeIf { !it.isNullOrEmpty() }
                ?.let { binding.passwordLayout.error = error }
                ?: run { binding.passwordLayout.isErrorEnabled = false }
        }

        viewModel.errorConfirmPassword.observe(this) { error ->
            error
                .takeIf { !it.isNullOrEmpty() }
                ?.let { binding.confirmLayout.error = error }
                ?: run { binding.confirmLayout.isErrorEnabled = false }
        }
    }

    private fun setupObservers() {
        viewModel.fullName.observe(this) { fullName ->
            binding.phoneInput.setText(fullName.orEmpty())
            binding.phoneInput.inputType = android.text.InputType.TYPE_NULL
        }

        viewModel.email.observe(this) { email ->
            binding.emailInput.setText(email.orEmpty())
            binding.emailInput.inputType = android.text.InputType.TYPE_NULL
        }

        viewModel.state.observe(this) {
            when (it) {
                ConfirmRegisterViewModel.State.Idle -> showRegistrationForm()
                ConfirmRegisterViewModel.State.Loading -> showLoading()
                ConfirmRegisterViewModel.State.Success -> openSuccessActivity()
                is ConfirmRegisterViewModel.State.Error -> {
                    // UNEXPECTED failures always show the generic message, whatever
                    // failure.message holds.
                    when(it.failure.kind) {
                        Failure.Kind.UNEXPECTED -> {
                            renderErrorState(getString(R.string.error_message_general))
                        }
                        else -> {
                            // A non-unexpected failure with a null message falls back to the
                            // generic string.
                            renderErrorState(it.failure.message ?: getString(R.string.error_message_general))
                        }
                    }
                }
                // LoggedIn sends the user to the splash screen with the expired-token message.
                ConfirmRegisterViewModel.State.LoggedIn -> sendToSplashActivity()
            }
        }

        // Button enabling comes only from the view model; the click handler does no checks of its
        // own.
        viewModel.isRegisterButtonEnabled.observe(this) { enabled ->
            binding.submitButton.isEnabled = enabled
        }
    }

    private fun setupUI() {
        // Observers are attached before the listeners, so state and button updates are wired
        // before any text change or click reaches the view model.
        setupObservers()
        setupErrorObservers()
        setupClickListeners()
        setupChangeListeners()
    }

    private fun showLoading() {
        // Loading swaps the whole form for the progress bar; showRegistrationForm reverses both
        // visibilities.
        binding.scrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showRegistrationForm() {
        binding.scrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}

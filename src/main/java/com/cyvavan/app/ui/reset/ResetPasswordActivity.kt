/*
 * Runs a password-reset form in which the email field's text enables the submit button. A click
 * validates the trimmed email through the view model and, if valid, sends a reset request on an IO
 * thread. Success opens ResetPasswordSuccessActivity and failure shows a toast. Rx subscriptions
 * are made in onStart and cleared in onStop, so they exist only while the screen is visible, while
 * the email-error LiveData observer is registered once in onCreate. A loading stream from the view
 * model swaps the progress bar and the form.
 */
package com.cyvavan.app.ui.reset

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.core.AppModule
import app.core.KeyboardUtil
import app.databinding.ResetPasswordBinding
import extensions.setActionBarTitle
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import viewmodel.ResetPasswordViewModel

class ResetPasswordActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    /**
     * The repository is passed as the ViewModelProvider factory, so it is what builds the view
     * model.
     */
    private val repository by lazy { AppModule.provideDownloadRepository() }

    private val viewModel: ResetPasswordViewModel by lazy {
        // Being lazy, the view model is first created when onCreate registers the email-error
        // observer.
        ViewModelProvider(this, repository).get(ResetPasswordViewModel::class.java)
    }

    private lateinit var binding: ResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResetPasswordBinding.inflate(layoutInflater)
        val layoutBinding = binding
        setContentView(layoutBinding.root)

        if (supportActionBar != null) {
            supportActionBar!!.setActionBarTitle(getString(R.string.reset_password))
        }

        // Only a true value restyles the field, and a later false leaves the error styling as it
        // is.
        viewModel.emailError().observe(this, Observer { show ->
            if (show) {
                applyErrorStyle(binding.resetPasswordHint, binding.emailLayout, R.color.colorError, R.string.email_error)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            KeyboardUtil.hideKeyboard(this)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // These run on every start because onStop clears all subscriptions.
        observeEmailInputChanges(binding.emailInput)
        observeSubmitButtonClick(binding.submitButton, binding.emailInput)
        observeLoading()
    }

    override fun onStop() {
        // clear() rather than dispose() keeps the container usable for the next onStart, and it
        // also drops any reset request still in flight.
        disposables.clear()
        super.onStop()
    }

    private fun observeEmailInputChanges(emailInput: EditText) {
        // Blank or whitespace-only text such as "  " maps to false and disables submit, and errors
        // are swallowed by the empty handler.
        val disposable = emailInput.textChanges()
            .map { ch -> ch.isNotBlank() }
            .subscribe({ valid -> binding.submitButton.isEnabled = valid }, {})
        disposable.addTo(disposables)
    }

    private fun observeSubmitButtonClick(button: View, emailInput: EditText) {
        // The keyboard is hidden after every click, valid or not, and only a true validation
        // result leads to a request.
        val disposable = button.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .map { viewModel.validateEmail(emailInput.text.toString().trim()) }
            .doOnNext { KeyboardUtil.hideKeyboard(this) }
            .subscribe { result ->
                if (result) {
                    // The input is read and trimmed again here rather than passing on the
                    // validated value.
                    submitResetRequest()
                }
            }
        disposable.addTo(disposables)
    }

    private fun observeLoading() {
        // While loading is true the whole form is hidden, including the submit button.
        val disposable = viewModel.loading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                if (loading) {
                    binding.progress.progressBar.visibility = View.VISIBLE
                    binding.contentContainer.visibility = View.GONE
                } else {
                    binding.progress.progressBar.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                }
            }
        disposable.addTo(disposables)
    }

    private fun submitResetRequest() {
        // Network work runs on the IO scheduler and results come back on the main thread; the
        // response value is not used, and this screen stays on the back stack under the success
        // screen.
        val disposable = viewModel.requestReset(binding.emailInput.text.toString().trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val intent = Intent(this, ResetPasswordSuccessActivity::class.java)
                startActivity(intent)
            }, { error ->
                // On failure the form stays open and the error is reported
                Toast.makeText(this, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
            })

        disposable.addTo(disposables)
    }

    private fun applyErrorStyle(errorTextView: TextView, inputLayout: TextInputLayout, colorRes: Int, errorRes: Int) {
        errorTextView.text = getString(errorRes)

        val errorColor = ContextCompat.getColor(this, colorRes)
        errorTextView.setTextColor(errorColor)
        inputLayout.setBoxStrokeColor(errorColor)

        // Every state row maps to the same error color, so the hint keeps that color whether
        // focused, hovered or disabled; the states and colors arrays must stay the same length.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_active),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(errorColor, errorColor, errorColor, errorColor, errorColor, errorColor)
        inputLayout.setHintTextColor(ColorStateList(states, colors))
    }
}

/*
 * Shows a screen that sends the user to the company payments page in a browser and reloads their
 * status when they come back. On create it binds the layout, injects the view model, fills in the
 * message and observes the state and the link. The view model fetches the link as it is built.
 * Clicking the action button opens the current link and sets a flag on the view model. onResume
 * checks that flag to request the user status, save it and route home, with the request held in a
 * CompositeDisposable that onStop clears.
 */
package com.cyvavan.app.features.payments.companypayments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.databinding.LottieScrollBinding
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.features.payments.companypayments.api.dependency.DaggerCompanyPaymentsComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.UserApi
import app.browser.UrlOpener
import io.reactivex.rxjava3.kotlin.addTo
import extensions.setActionBarTitle

class CompanyPaymentsActivity : BaseActivity() {

    companion object {

        const val PAYMENTS_URI = "/settings/payments"
        /**
         * Used as the link when fetching the signed link fails; it equals the address built in
         * setupUi.
         */
        const val DEFAULT_PAYMENTS_URI = "https://login.fleetportal.example/settings/payments"

        fun open(context: Context) {
            context.startActivity(Intent(context, CompanyPaymentsActivity::class.java))
        }
    }

    /**
     * Lateinit and never assigned in this class, so injectDependencies must run before anything
     * reads it.
     */
    internal lateinit var viewModel: CompanyPaymentsViewModel

    private lateinit var binding: LottieScrollBinding
    private lateinit var statusManager: UserStatusRouter
    private val disposable = CompositeDisposable()

    private val userPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private val applicationPreferences by lazy { App.instance.applicationPreferencesComponent.dismissPreferences() }
    private val filePreferences by lazy { App.instance.filePreferencesComponent.filePreferences() }


    /**
     * The flag is set before the browser opens so that the onResume on return reloads the status.
     */
    private fun actionPayments(authedUrl: String) {
        viewModel.shouldUpdateDashboard()
        UrlOpener.openUrl(this, authedUrl)
    }

    private fun handleBackTransition() {
        viewModel.showLoading()
        statusManager = UserStatusRouter(userPreferences, applicationPreferences, filePreferences, this)
        // If no API key is stored when the response arrives, the item is filtered out and neither
        // callback runs, so the loading views stay shown.
        UserApi()
            .getUserStatus(userPreferences.getString("apiKey", ""))
            .subscribeOn(Schedulers.io())
            .map { response -> response.data }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { userPreferences.hasApiKey() }
            .subscribe({ userResponse ->
                userPreferences.saveUserStatus(userResponse)
                statusManager.navigateToHome()
            }, { error -> statusManager.handleError(this, error) })
            .addTo(disposable)
    }

    private fun injectDependencies() {
        DaggerCompanyPaymentsComponent
            .factory()
            .create(
                App.instance.networkComponent,
                App.instance.userPreferencesComponent.userPreferences(),
                this
            )
            .inject(this)
    }

    private fun processError() {
        // On failure the plain payments page is used instead, so the button still works and the
        // content is shown rather than an error.
        viewModel.updateAuthUrl(DEFAULT_PAYMENTS_URI)
        showSuccessViews()
    }

    private fun setupObservers() {
        viewModel.state.observe(
            this, { state ->
                when (state) {
                    is CompanyPaymentsViewModel.State.Success -> showSuccessViews()
                    is CompanyPaymentsViewModel.State.Loading -> showLoadingViews()
                    is CompanyPaymentsViewModel.State.Error -> processError()
                }
            })
        // Each new link replaces the click listener, so a click opens only the latest link.
        viewModel.authUrl.observe(this, { authedUrl ->
            binding.actionButton.setOnClickListener { actionPayments(authedUrl) }
        })
    }

    private fun setupUi() {
        supportActionBar?.run {
            setActionBarTitle(getString(R.string.company_payments_title))
        }

        binding.apply {
            messageText.text = String.format(
                getString(R.string.company_payments_message),
                "https://login.fleetportal.example/" + PAYMENTS_URI.substring(1)
            )
        }
    }

    private fun showLoadingViews() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
    }

    private fun showSuccessViews() {
        binding.progressBar.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before setupObservers, which reads the lateinit viewModel.
        injectDependencies()
        setupUi()
        setupObservers()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Returns true for every item, so other items are consumed without doing anything.
        return true
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.updateDashboardActivity) {
            // The payment is completed outside the app, so the user status is reloaded on return.
            handleBackTransition()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes a status request still in flight, so its callbacks do not run after
        // the screen stops, and the container stays usable for the next resume.
        disposable.clear()
    }
}

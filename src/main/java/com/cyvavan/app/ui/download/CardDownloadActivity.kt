/*
 * Drives the card download screen by linking USB events, a view model's Rx streams and the
 * screen's views. Devices found at launch, or on retry, are checked for USB permission and either
 * handed to the view model or sent to a system permission request, whose result comes back through
 * a broadcast receiver. Read data is uploaded, and its id is kept in viewModel.lastTimestamp while
 * the upload status is polled. A finished status with a driver then fetches the user status before
 * the details are shown. All failures go through one error stream that reports them and shows a
 * retry snackbar, and every subscription is collected in one CompositeDisposable that is cleared
 * when the activity is destroyed.
 */
package com.cyvavan.app.ui.download

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.models.upload.Driver
import com.cyvavan.app.usb.CardAnalyzeException
import com.cyvavan.app.usb.CardReaderDetachException
import com.cyvavan.app.usb.CardSendException
import app.databinding.ScrollViewBinding
import app.network.DriverRequest
import com.cyvavan.app.App
import service.ServiceDao
import extensions.setActionBarTitle
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks
import util.dismissSnackbar
import util.mapCardError
import util.sendEmail
import util.usbIntentFilter
import app.card.viewmodel.CardDownloadViewModel
import app.card.viewmodel.CardRepository

class CardDownloadActivity : BaseActivity() {

    private lateinit var binding: ScrollViewBinding

    private val disposables = CompositeDisposable()
    private var snackbar: Snackbar? = null

    private val usbManager by lazy { getSystemService(USB_SERVICE) as UsbManager }
    private val usbPermissionReceiver by lazy { UsbPermissionReceiver() }
    private val repository by lazy { CardRepository() }
    private val viewModel by lazy {
        // The repository is passed as the ViewModelProvider factory, so it builds the view model
        // the first time the lazy value is read in onCreate.
        ViewModelProvider(this, repository).get(CardDownloadViewModel::class.java)
    }
    private val userPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private val filePreferences by lazy { App.instance.filePreferencesComponent.filePreferences() }
    private val applicationPreferences by lazy { App.instance.applicationPreferencesComponent.dismissPreferences() }

    /**
     * Used both to go back to the home screen after a refresh and to handle errors from the user
     * status request.
     */
    private val errorReporter by lazy {
        UserStatusRouter(userPreferences, applicationPreferences, filePreferences, this)
    }

    /**
     * Starts as true, so broadcasts that arrive before the first onResume are still forwarded. It
     * turns false in onPause, and the receiver drops intents while it is false.
     */
    private var resumed: Boolean = true

    override fun onBackPressed() {
        // Hands the back press to the view model instead of calling super, so the activity is not
        // finished here.
        viewModel.refresh(Any())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView((ScrollViewBinding.inflate(layoutInflater).also { binding = it }).rootView)

        supportActionBar?.let { it.setActionBarTitle(getString(R.string.scrollTitle)) }

        this.intent.let {
            if (it.getBooleanExtra("isKiosk", false)) {
                this.binding.actionButton.text = getString(R.string.scrollActionButtonKiosk)
            } else {
                this.binding.actionButton.text = getString(R.string.scrollActionButton)
            }
        }
        this.binding.statusText.text = "support@company.example"

        // Registered as not exported, so only broadcasts from this app reach it. The permission
        // request below targets this package for that reason.
        ContextCompat.registerReceiver(this, usbPermissionReceiver, usbIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)

        viewModel.observeIntents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.handleUsbIntent(it) }
            .also { it.addTo(disposables) }

        // Runs when the view model reports a permitted device, and opens the reader with the app's
        // files directory and the user preferences.
        viewModel.observeUsbPermission()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.openReader(usbManager, it, filesDir, userPreferences) }
            .also { it.addTo(disposables) }

        viewModel.observeAttachedDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .map { Pair(it, usbManager.hasPermission(it)) }
            .doOnNext {
                // Clears any error snackbar and resets the screen to the download prompt before
                // either path runs.
                dismissSnackbar(snackbar)
                showDownloadPrompt()
            }
            .subscribe {
                if (it.second) {
                    viewModel.onUsbPermissionGranted(it.first)
                } else {
                    viewModel.onUsbPermissionDenied(it.first)
                }
            }
            .also { it.addTo(disposables) }

        viewModel.observeRefreshes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.postError(CardReaderDetachException()) }
            .also { it.addTo(disposables) }

        viewModel.observeDeniedDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The PendingIntent is mutable so the system can add the permission result extras
                // to it. Those come back to UsbPermissionReceiver and are forwarded only while the
                // screen is resumed.
                usbManager.requestPermission(it, PendingIntent.getBroadcast(this, 0, Intent("com.cyvavan.app.USB_PERMISSION").also {
                    it.`package` = packageName
                }, PendingIntent.FLAG_MUTABLE))
            }
            .also { it.addTo(disposables) }

        // Each emitted value is written straight into the progress bar on the main thread.
        viewModel.getProgressSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.downloadProgress.setProgress(it) }
            .also { it.addTo(disposables) }

        viewModel.getRefreshSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorReporter.navigateToHome() }
            .also { it.addTo(disposables) }

        viewModel.observeUploadData()
            .flatMap {
                showLoading()
                viewModel.uploadDddData(userPreferences.getString("apiKey", ""), it)
            }
            .map { viewModel.lastTimestamp = it.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.submitUploadId(viewModel.lastTimestamp) }, {
                // A failed upload is posted to the error stream together with the current card
                // number.
                viewModel.postError(CardSendException(it.localizedMessage, viewModel.cardNumber))
            })
            .also { it.addTo(disposables) }

        viewModel.getUploadIdSubject()
            .flatMap { it: Long -> viewModel.fetchUploadStatus(userPreferences.getString("apiKey", ""), it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.setRequestPending(false)
                when {
                    // A "failed" status ends polling with an analyse error and resets the stored
                    // id to 0.
                    it.status == "failed" -> {
                        viewModel.postError(CardAnalyzeException(it.status, viewModel.cardNumber))
                        viewModel.lastTimestamp = 0L
                    }
                    // Keep polling until the server has finished analysing the upload
                    it.status != "finished" -> viewModel.submitUploadId(viewModel.lastTimestamp)
                    else -> {
                        // A finished upload without a driver is still treated as an analyse error.
                        // Either way, the stored id is reset.
                        if (it.driver != null) {
                            viewModel.submitDriver(it.driver)
                        } else {
                            viewModel.postError(CardAnalyzeException(it.status, viewModel.cardNumber))
                        }
                        viewModel.lastTimestamp = 0L
                    }
                }
            }, {
                viewModel.postError(CardAnalyzeException(it.localizedMessage, viewModel.cardNumber))
            })
            .also { it.addTo(disposables) }

        binding.actionButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.refresh(Any()) }
            .also { it.addTo(disposables) }

        binding.statusText.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendEmail("support@company.example") }
            .also { it.addTo(disposables) }

        viewModel.getDriverSubject()
            .flatMapSingle { driver ->
                viewModel.fetchUserStatus(userPreferences.getString("apiKey", ""))
                    .map { Pair(it, driver) }
            }
            .doOnNext {
                // Saves the status and pauses the view model before switching to the main thread.
                userPreferences.saveUserStatus(it.first.data)
                viewModel.setPaused(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showDriverDetails(it.second)
            }, {
                // Failures of the user status request go to the router, not to the card error
                // stream.
                errorReporter.handleError(this, it)
            })
            .also { it.addTo(disposables) }

        viewModel.observeErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // mapCardError returns four values: the first is the error type, the second a
                // string resource id, the third a message and the fourth a flag for driver-card
                // errors.
                val second = mapCardError(it.first)
                val cardNumber = it.second

                // Every error is reported and also sent to the server before it is shown. A
                // missing card number is sent as an empty string.
                SlackErrorReporter.reportThrowable(it.first)

                sendCardData(
                    userPreferences.getString("apiKey", ""),
                    second.first,
                    second.third,
                    cardNumber ?: ""
                )
            }.subscribe({
                // The error is mapped again here, and its resource id gives the snackbar text.
                mapCardError(it.first).let { error ->
                    val format = getString(error.second.toInt())

                    showCardError(format, error.fourth)
                }
            }, { viewModel.postError(it as Exception) })
            .also { it.addTo(disposables) }

        // Comes after all the subscriptions above, so every chain is in place when the view model
        // reacts to the devices already connected.
        this.viewModel.attachConnectedDevices(this.usbManager.getDeviceList())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes every chain, including the fire-and-forget reports, before the receiver is
        // unregistered.
        this.disposables.clear()

        unregisterReceiver(usbPermissionReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.viewModel.refresh(Any())
        }
        // Returns true for every item, so no menu selection falls through to the default handling.
        return true
    }

    override fun onPause() {
        super.onPause()

        this.resumed = false
    }

    override fun onResume() {
        super.onResume()

        this.resumed = true
    }

    /**
     * Fire-and-forget: success and failure are both ignored. The type is passed twice, and the
     * subscription is tracked so onDestroy can dispose it.
     */
    private fun sendCardData(api: String, type: String, message: String, cardLog: String) {
        ServiceDao()
            .reportCardError(api, type, type, message, cardLog)
            .subscribe({}, {})
            .also { it.addTo(disposables) }
    }

    /**
     * Hides the action container and the progress bar, then plays a one-shot loading animation
     * over a looping analysing animation.
     */
    private fun showLoading() {
        setButtonVisibility(View.GONE)
        binding.footnoteText.text = getString(R.string.scrollProcessingFiltering)
        binding.downloadProgress.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("circle.json")
        binding.loadingAnimation.loop(false)
        binding.successAnimation.visibility = View.VISIBLE
        binding.successAnimation.setAnimation("analyzing.json")
        binding.successAnimation.loop(true)
        binding.successAnimation.playAnimation()
        binding.loadingAnimation.playAnimation()
    }

    private fun showDriverDetails(driver: Driver) {
        // Reports the successful read with the view model's USB info and ignores the result.
        DriverRequest()
            .reportSuccess2(userPreferences.getApiKey(), viewModel.usbInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
        .also { it.addTo(disposables) }

        setButtonVisibility(View.VISIBLE)
        // Shows the formatted driver name, fades in the action button and plays the process
        // animation once.
        binding.priceText.text = viewModel.formatDriverName(driver)
        binding.priceText.visibility = View.VISIBLE
        binding.actionButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        binding.actionButton.visibility = View.VISIBLE
        binding.successAnimation.setAnimation("process.json")
        binding.successAnimation.loop(false)
        binding.successAnimation.playAnimation()
        binding.detailText.visibility = View.GONE
        binding.footnoteText.text = getString(R.string.scrollReady)
    }

    private fun showCardError(text: String, isDriverCardError: Boolean) {
        binding.downloadProgress.visibility = View.GONE
        binding.successAnimation.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("error.json")
        binding.loadingAnimation.loop(true)
        binding.loadingAnimation.playAnimation()
        // Driver-card errors hide the status texts and show the action container. Other errors
        // keep the texts visible and hide the container.
        if (isDriverCardError) {
            binding.footnoteText.visibility = View.GONE
            binding.detailText.visibility = View.GONE
            setButtonVisibility(View.VISIBLE)
        } else {
            binding.footnoteText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            setButtonVisibility(View.GONE)
        }
        // The snackbar stays until the next device event dismisses it. Its retry action
        // re-attaches the currently connected devices, which starts the permission path above
        // again.
        snackbar = Snackbar.make(binding.scrollView, text, Snackbar.LENGTH_INDEFINITE)
            .setActionTextColor(ContextCompat.getColor(this, R.color.red))
            .setAction(R.string.scrollRetryAction) { viewModel.attachConnectedDevices(usbManager.deviceList) }.also { it.show() }
    }

    /**
     * Resets every view to the download state: prompt texts, a visible progress bar and a looping
     * download animation.
     */
    private fun showDownloadPrompt() {
        setButtonVisibility(View.GONE)
        binding.footnoteText.visibility = View.VISIBLE
        binding.detailText.visibility = View.VISIBLE
        binding.footnoteText.text = getString(R.string.scrollStatusText)
        binding.detailText.text = getString(R.string.scrollDetailText)
        binding.downloadProgress.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
        binding.successAnimation.visibility = View.VISIBLE
        binding.successAnimation.setAnimation("download.json")
        binding.successAnimation.loop(true)
        binding.successAnimation.playAnimation()
    }

    /**
     * Changes the visibility of the whole container, not just the action button.
     */
    private fun setButtonVisibility(visibility: Int) {
        binding.container.visibility = visibility
    }

    /**
     * Inner class, so it can read the resumed flag and the view model of its activity.
     */
    private inner class UsbPermissionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (resumed) {
                viewModel.postIntent(intent)
            }
        }
    }

}

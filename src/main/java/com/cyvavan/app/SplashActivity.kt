/*
 * Launch screen that decides where the user goes at startup. onCreate shows the system splash,
 * makes sure a device ID exists and registers the push token. When no API key is stored, it hands
 * off to LoginActivity and finishes. Otherwise onStart sends device details and fetches the user
 * status; a status that arrives while an API key is still stored is saved and UserStatusRouter
 * navigates home, and failures go to its handleError. All subscriptions share one
 * CompositeDisposable that onStop clears, so each onStart issues fresh requests.
 */
package com.cyvavan.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.ui.login.LoginActivity
import app.core.PushTokenRegistrar
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import extensions.isSuccess
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import app.preferences.DeviceIdPreferences
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import service.ServiceDao
import app.network.UserApi

class SplashActivity: BaseActivity() {

    /**
     * Holds every request subscription of this screen. It is cleared in onStop rather than
     * disposed, so it can accept new subscriptions on the next onStart.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each lazy property resolves its preferences object from the App.instance components on first
     * use, after App.onCreate has built them.
     */
    val userPreferences: UserPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    val applicationPreferences: DismissPreferences by lazy { App.instance.applicationPreferencesComponent.dismissPreferences() }
    val filePreferences: FilePreferences by lazy { App.instance.filePreferencesComponent.filePreferences() }
    val devicePreferences: DeviceIdPreferences by lazy { App.instance.devicePreferencesComponent.deviceIdPreferences() }

    /**
     * Set in onCreate, before onStart or onActivityResult can use it.
     */
    private lateinit var statusManager: UserStatusRouter

    /**
     * On a successful result for request code 99, this repeats the status request from onStart, so
     * the same save-then-navigate path runs after that activity returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isSuccess(resultCode)) {
            if (requestCode == 99) {
                // Fetched on the IO scheduler. The filter on the main thread drops the status if
                // the API key was removed in the meantime, so nothing is saved and no navigation
                // happens.
                val observable = UserApi()
                    .getUserStatus(userPreferences.getString("apiKey", ""))
                    .subscribeOn(Schedulers.io())
                    .map { it.data }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { userPreferences.hasApiKey() }
                    .subscribe(
                        { status ->
                            userPreferences.saveUserStatus(status)
                            statusManager.navigateToHome()
                        },
                        { e ->
                            statusManager.handleError(this, e)
                        }
                    )
                observable.addTo(disposables)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, the order the AndroidX splash screen API expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        isSplashScreen = true
        userPreferences.setRegistrationFormDriver(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        statusManager = UserStatusRouter(userPreferences,applicationPreferences,filePreferences, this)
        // A device ID is generated only when the stored one is empty.
        if (devicePreferences.getDeviceId().isEmpty()) {
            devicePreferences.generateDeviceId()
        }
        // runBlocking makes push token registration finish before the API key check, with the
        // calling thread waiting until it returns.
        runBlocking {
            PushTokenRegistrar.registerPushToken()
            // Without an API key the user has to log in first
            if (!userPreferences.hasApiKey()) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                // Finishing inside onCreate skips onStart, so the device info and status requests
                // there only run when an API key exists.
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Stores the new intent so later getIntent() calls return it instead of the one that
        // started the activity.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Sends the device model, the OS release and whether USB host is supported. The outcome is
        // only logged, and a failure is also passed to SlackErrorReporter without waiting for its
        // Task.
        val deviceInfoObservable = ServiceDao()
            .sendDeviceInfo(
                Build.MODEL,
                Build.VERSION.RELEASE,
                applicationContext.getPackageManager().hasSystemFeature("android.hardware.usb.host")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("${SplashActivity::class.java.simpleName} Request Send Device Info: OK")
                },
                { throwable ->
                    SlackErrorReporter.reportThrowable(throwable)
                    Timber.d("${SplashActivity::class.java.simpleName} Request Send Device Info: Error")
                }
            )
        deviceInfoObservable.addTo(disposables)
        // Same flow as in onActivityResult: only a status received while an API key is stored is
        // saved before navigating home.
        val statusObservable = UserApi()
            .getUserStatus(userPreferences.getString("apiKey", ""))
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { userPreferences.hasApiKey() }
            .subscribe(
                { status ->
                    userPreferences.saveUserStatus(status)
                    statusManager.navigateToHome()
                },
                { e ->
                    statusManager.handleError(this, e)
                }
            )
        statusObservable.addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // Disposes pending requests so their callbacks cannot save or navigate after the screen
        // stops.
        disposables.clear()
    }
}

/*
 * Picks which screen to open from the user's status. handleError turns a failed request into
 * stored profile data and a route, and navigateToHome chooses the home screen from stored
 * preferences. For an HTTP error, the error body is parsed as UserStatusError and name, email,
 * role, driver flag and account type are written to UserPreferences. Routing then goes by status
 * code: 403 follows the body's error code, 406 opens the expired demo driver screen, and any other
 * code is treated like a non-HTTP error. That fallback shows the no-connection screen when offline
 * and otherwise resets the session. Screens started from ctx clear the task, so they replace the
 * back stack.
 */
package com.cyvavan.app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.squareup.moshi.Moshi
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.core.networking.UserStatusError
import com.cyvavan.app.features.blocked.BlockedActivity
import com.cyvavan.app.features.dashboard.demo.company.DemoCompanyActivity
import com.cyvavan.app.features.dashboard.demo.driver.DemoDriverActivity
import com.cyvavan.app.features.dashboard.real.company.CompanyActivity
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.trialblocked.TrialBlockedActivity
import com.cyvavan.app.features.trialexpired.TrialExpiredActivity
import com.cyvavan.app.ui.connection.NoConnectionActivity
import app.core.NetworkUtils
import app.core.SessionReset
import extensions.openKiosk
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences

class UserStatusRouter(
    private val uPrefs: UserPreferences,
    private val aPrefs: DismissPreferences,
    private val fPrefs: FilePreferences,
    private val ctx: Context
) {

    fun handleError(activity: Activity, throwable: Throwable) {
        if (throwable is HttpException) {
            SlackErrorReporter.reportThrowable(throwable)

            // Any failure reading or parsing the body yields null, and every later read then falls
            // back: null name, email and role, error code -1, and driver flag false.
            val error = throwable
                .response()
                ?.errorBody()
                ?.let { responseBody ->
                    runCatching {
                        // A new Moshi instance with reflection adapters is built on every call.
                        Moshi
                            .Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()
                            .adapter(UserStatusError::class.java)
                            .fromJson(responseBody.string())
                    }.getOrNull()
                }

            // Called even when the body has no user data, in which case null is passed.
            uPrefs.setUsername(error?.data?.user?.name)
            uPrefs.setEmail(error?.data?.user?.email)
            val errorCode = error?.data?.errorCode ?: -1

            // A 406 always stores the driver role; other codes take the role from the body.
            val role = when (throwable.code()) {
                406 -> UserPreferences.UserRole.DRIVER.value
                else -> error?.data?.role
            }

            uPrefs.setRoleName(role)

            // The roles list must contain exactly "driver"; a missing list gives false.
            if (error?.data?.roles?.contains("driver") == true)
                uPrefs.saveBoolean(PREF_IS_DRIVER, true)
            else
                uPrefs.saveBoolean(PREF_IS_DRIVER, false)

            uPrefs.setUserTypeName(
                when (throwable.code()) {
                    403 -> UserPreferences.AccountType.BUSINESS.value
                    406 -> UserPreferences.AccountType.PRIVATE.value
                    else -> UserPreferences.AccountType.UNKNOWN.value
                }
            )

            // For example, a 403 whose body has error code 6 opens TrialExpiredActivity, while a
            // 403 whose body failed to parse gives -1 and resets the session.
            when (throwable.code()) {
                403 -> routeByErrorCode(errorCode)
                406 -> openDemoDriver()
                else -> routeWhenOnline(activity)
            }
        } else {
            routeWhenOnline(activity)
        }
    }

    private fun routeWhenOnline(activity: Activity) {
        if (!NetworkUtils.isOnline(ctx)) {
            // startActivityForResult is called on the given activity, so the
            // REQUEST_CODE_NO_INTERNET result returns to that activity, not to this class.
            activity.startActivityForResult(Intent(ctx, NoConnectionActivity::class.java), REQUEST_CODE_NO_INTERNET)
        } else {
            // When the device is online but the error was unexpected, the session is reset with
            // all three preference stores.
            SessionReset.resetSession(ctx, uPrefs, fPrefs, aPrefs)
        }
    }

    private fun openDemoDriver() {
        val intent = Intent(ctx, DemoDriverActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // The expired extra is true here and false from navigateToHome; the subscription is
            // marked expired after the screen is started.
            putExtra(EXTRA_DEMO_EXPIRED, true)
        }

        ctx.startActivity(intent)

        uPrefs.setSubscriptionExpired(true)
    }

    private fun routeByErrorCode(errorCode: Int) {
        // Only ERROR_BLOCKED and ERROR_TRIAL_EXPIRED have screens; any other code, including -1
        // from a missing body, resets the session.
        when (errorCode) {
            ERROR_BLOCKED -> {
                val intent = Intent(ctx, BlockedActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                ctx.startActivity(intent)
            }
            ERROR_TRIAL_EXPIRED -> {
                val intent = Intent(ctx, TrialExpiredActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                ctx.startActivity(intent)
            }
            else -> SessionReset.resetSession(ctx, uPrefs, fPrefs, aPrefs)
        }
    }

    /**
     * Checks run in order. A private account with status "trial_blocked" goes to
     * TrialBlockedActivity. Otherwise the choice goes to kiosk mode first, then depends on the
     * driver flag stored by handleError. Last, whether drivers or vehicles exist picks between the
     * real and demo screens. The subscription-expired flag is set true only in the trial-blocked
     * branch and false in all others.
     */
    fun navigateToHome() {
        if (uPrefs.getUserType() == UserPreferences.AccountType.PRIVATE && uPrefs.getStatus() == "trial_blocked") {
            uPrefs.setSubscriptionExpired(true)

            val intent = Intent(ctx, TrialBlockedActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            ctx.startActivity(intent)
        } else {
            uPrefs.setSubscriptionExpired(false)

            if (uPrefs.isKiosk()) {
                openKiosk(ctx)
            } else if (uPrefs.getBoolean(PREF_IS_DRIVER, false)) {
                if (uPrefs.hasFiles()) {
                    // 0L is used when no driver id is stored; the name extra is the localized
                    // driver label, not the user's own name.
                    val driverId = uPrefs.getLong(PREF_DRIVER_ID, 0L)
                    val driverName = ctx.getString(R.string.user_type_driver)
                    val intent = Intent(ctx, DriverActivity::class.java).apply {
                        putExtra(EXTRA_DRIVER_ID, driverId)
                        putExtra(EXTRA_IS_COMPANY, false)
                        putExtra(EXTRA_DRIVER_NAME, driverName)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    ctx.startActivity(intent)
                } else {
                    val intent = Intent(ctx, DemoDriverActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(EXTRA_DEMO_EXPIRED, false)
                    }

                    ctx.startActivity(intent)
                }
            } else {
                // Either drivers or vehicles is enough for the real company dashboard; with
                // neither, the demo company screen opens.
                if (uPrefs.hasDrivers() || uPrefs.hasVehicles()) {
                    val intent = Intent(ctx, CompanyActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    ctx.startActivity(intent)
                } else {
                    val intent = Intent(ctx, DemoCompanyActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(EXTRA_DEMO_EXPIRED, false)
                    }

                    ctx.startActivity(intent)
                }
            }
        }
    }

    companion object {
        private const val ERROR_BLOCKED = 1
        private const val ERROR_TRIAL_EXPIRED = 6
        private const val REQUEST_CODE_NO_INTERNET = 99

        private const val PREF_IS_DRIVER = "is_driver"
        /**
         * PREF_DRIVER_ID and EXTRA_DRIVER_ID share the same string, but one is a preference key
         * and the other an intent extra key.
         */
        private const val PREF_DRIVER_ID = "driver_id"

        private const val EXTRA_DEMO_EXPIRED = "expired"
        private const val EXTRA_DRIVER_ID = "driver_id"
        private const val EXTRA_IS_COMPANY = "is_company"
        private const val EXTRA_DRIVER_NAME = "driver"
    }
}

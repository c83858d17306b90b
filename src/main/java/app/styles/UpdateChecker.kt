/*
 * Decides when to offer a flexible app update: isUpdateAvailable checks the update info from the
 * manager and the last prompt saved in UpdatePreferences, and saveUpdateCheck stores a new prompt
 * so later checks stay quiet.
 */
package app.styles

import app.preferences.UpdatePreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyvavan.app.App
import java.util.Calendar

class UpdateChecker(application: App) {
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(application)
    var isUpdateToastShown = false
    var isCompleteDialogShown = false

    private val store = UpdatePreferences(application)

    private fun isIntervalElapsed(): Boolean {
        // 100 days is 8,640,000,000 ms, beyond Int range, which is why the day constant is a Long.
        val daysGap = 100
        val millisecondsInDay = 86400000L

        return Calendar.getInstance().timeInMillis - store.lastShownDateMs > (millisecondsInDay * daysGap)
    }

    /**
     * Strictly greater, so a version code that was already shown does not prompt again on its own.
     */
    private fun isNewerVersion(receivedVersionCode: Int) = receivedVersionCode > store.lastShownVersionCode

    private fun shouldPrompt(receivedVersionCode: Int): Boolean = isNewerVersion(receivedVersionCode) || isIntervalElapsed()

    fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean {
        // A null staleness becomes -1 and fails; staleness 4 fails and 5 passes.
        val minInactiveDays = 5
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= minInactiveDays
                && shouldPrompt(appUpdateInfo.availableVersionCode())
    }

    /**
     * Until this runs, the same update keeps passing isUpdateAvailable.
     */
    fun saveUpdateCheck(dateInMs: Long, newVersionCode: Int) {
        store.lastShownDateMs = dateInMs
        store.lastShownVersionCode = newVersionCode
    }

    companion object
}

/*
 * Checks for an app update when the activity is created, starts the update flow when one is
 * offered, and reacts to install-state changes. While downloading it shows a toast, and once the
 * update is downloaded it offers to install it. Both the check and the listener go through the
 * update manager held by App.instance.updateController. Flags on that controller stop the toast
 * and the install dialog from showing again while they are set, even across activities. The
 * listener is added after each check and in onRestart, and removed in onStop.
 */
package com.cyvavan.app.base

import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.google.android.play.core.install.InstallStateUpdatedListener
import logging.LogTree
import java.util.Calendar

abstract class AppUpdateActivity : BaseActivity() {
    // updates implementation
    private val installStateUpdatedListener =
        InstallStateUpdatedListener { installState ->
            when (installState.installStatus()) {
                11 -> { // downloaded
                    // The flag lives on the shared controller, so a dialog already shown by
                    // BaseActivity.onResume or by another activity is not shown again.
                    if (App.instance.updateController.isCompleteDialogShown.not()) {
                        showDialogToCompleteUpdate()
                        App.instance.updateController.isCompleteDialogShown = true
                    }
                }
                2 -> { // downloading
                    if (App.instance.updateController.isUpdateToastShown.not()) {
                        Toast.makeText(this, getString(R.string.toast_new_update), Toast.LENGTH_SHORT).show()
                        App.instance.updateController.isUpdateToastShown = true
                    }
                }
                else -> {
                    LogTree.log("installStatus = %s", installState.installStatus())
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkAppUpdateAvailability()
    }

    override fun onRestart() {
        super.onRestart()

        // onCreate is not called again on a restart, so the listener removed in onStop must be
        // added back here.
        App.instance.updateController.updateManager.registerListener(installStateUpdatedListener)
    }

    override fun onStop() {
        // Registered in onCreate and again in onRestart, removed in onStop.
        App.instance.updateController.updateManager.unregisterListener(installStateUpdatedListener)

        super.onStop()
    }

    private fun checkAppUpdateAvailability() { // check for updates
        val updateController = App.instance.updateController
        val updateManager = updateController.updateManager
        val appUpdateInfoTask = updateManager.appUpdateInfo

        // This runs asynchronously, so the listener registration at the end of this method happens
        // before this result arrives.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val updController = App.instance.updateController

            if (updController.isUpdateAvailable(appUpdateInfo)) {
                try {
                    updController.updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(0).build(),
                        UPDATE_REQUEST_CODE
                    )

                    // The check is recorded only after the flow started without throwing; it
                    // stores the current time in milliseconds and the offered version code.
                    updController.saveUpdateCheck(Calendar.getInstance().timeInMillis, appUpdateInfo.availableVersionCode())
                } catch (e: IntentSender.SendIntentException) {
                    // If the flow cannot be launched, the check is not recorded and the error is
                    // only printed.
                    e.printStackTrace()
                }
            }
        }
            .addOnFailureListener { e ->
                SlackErrorReporter.reportThrowable(e)

                LogTree.error("Failed to check for update: $e")
            }

        // The listener is registered whether an update was found, none was found or the check
        // failed.
        updateManager.registerListener(installStateUpdatedListener) // register listener to recognize update state
    }
}

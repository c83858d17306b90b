/*
 * Serves as the base for the app's activities. It wraps the context with the Lokalise wrapper,
 * enables vector drawables from resources, and shares update and rating UI with subclasses. On
 * each resume, unless the subclass marks itself as a splash screen, it asks the update manager for
 * the install state. If a downloaded update is waiting and the shared flag is unset, it shows the
 * install dialog. onActivityResult only logs failed results of the update flow started under
 * UPDATE_REQUEST_CODE. The rating dialog records the vote in the lifecycle scope; on yes it also
 * opens the store listing, falling back to the web page.
 */
package com.cyvavan.app.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.rating.api.RatingRepository
import com.cyvavan.app.features.rating.api.RatingService
import extensions.isSuccess
import kotlinx.coroutines.launch
import logging.LogTree

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set true by a subclass to skip the resume-time update check.
     */
    protected var isSplashScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a static AppCompatDelegate setting, so it applies to the whole process and not
        // only to this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase is asserted non-null; a null throws NullPointerException before the activity is
        // attached.
        val context = LokaliseContextWrapper.wrap(newBase!!)
        super.attachBaseContext(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // handle update flow result, check the requestCode
        if (isSuccess(resultCode).not()) {
            if (requestCode == BaseActivity.UPDATE_REQUEST_CODE)
                LogTree.error("Update flow failed! Result code: " + resultCode)
        }
    }

    protected fun showDialogToCompleteUpdate() { // show dialog that update has been downloaded and ask user to install it.
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.dialog_update_title))
        dialog.setMessage(getString(R.string.dialog_update_content))
        // Installs the downloaded update through the shared update manager; the negative button
        // below only dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_update)) { di, _ ->
            App.instance.updateController.updateManager.completeUpdate()

            di.dismiss()
        }

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_later)) { di, _ -> di.dismiss() }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        if (isSplashScreen.not()) { // handle update
            val updateController = App.instance.updateController
            val updateManager = updateController.updateManager

            updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                // 11: update downloaded, waiting to be installed
                if (appUpdateInfo.installStatus() == 11 && App.instance.updateController.isCompleteDialogShown.not()) {
                    showDialogToCompleteUpdate()
                    App.instance.updateController.isCompleteDialogShown = true
                }
            }
        }
    }

    /**
     * Asks for a rating when the server says this user may still vote, and sends the answer.
     */
    protected fun consumeRatingResponse(response: Response<RatingService.Response, Failure>, repository: RatingRepository) {
        // Null data, or a canVote that is false or null, returns without showing anything.
        if (response.data?.canVote != true) return
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_rating_title)
            .setMessage(R.string.dialog_rating_content)
            .setPositiveButton(R.string.btn_rating_yes) { di, i -> voteYes(this, repository, di, i) }
            .setNegativeButton(R.string.btn_rating_no) { di, i -> voteNo(this, repository, di, i) }
            .show()
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult in AppUpdateActivity and matched in onActivityResult.
         */
        const val UPDATE_REQUEST_CODE = 6000
        /**
         * %s is filled with packageName; the market link is tried first, and the web link is used
         * when starting it throws.
         */
        private const val GOOGLE_PLAY_LINK = "market://details?id=%s"

        private const val GOOGLE_PLAY_WEB_LINK = "https://play.google.com/store/apps/details?id=%s"

        private fun voteNo(activity: BaseActivity, repository: RatingRepository, di: DialogInterface, i: Int) {
            // The vote runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed first; the dialog closes without waiting for it.
            activity.lifecycleScope.launch {
                repository.vote(false)
            }

            di.dismiss()
        }

        private fun voteYes(activity: BaseActivity, repository: RatingRepository, di: DialogInterface, i: Int) {
            activity.lifecycleScope.launch {
                repository.vote(true)
            }

            // The store opens right after the vote is launched, without waiting for the request to
            // finish.
            activity.openGooglePlay()

            di.dismiss()
        }
    }

    private fun openGooglePlay() {
        val runCatching = runCatching {
            val link = String.format(GOOGLE_PLAY_LINK, packageName)
            val parse = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, parse)
            startActivity(intent)
        }

        // startActivity throws when nothing handles the market URI, and then the browser link is
        // tried; a second failure is caught and dropped.
        if (runCatching.isFailure) {
            runCatching {
                val link = String.format(GOOGLE_PLAY_WEB_LINK, packageName)
                val parse = Uri.parse(link)
                val intent = Intent(Intent.ACTION_VIEW, parse)
                startActivity(intent)
            }
        }
    }
}

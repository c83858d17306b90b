/*
 * Asks a user who may vote to rate the app, and checks that the vote reaches the stub server and
 * that the prompt is not shown again. The host activity exposes the base class's
 * consumeRatingResponse. The test feeds it rating replies fetched with runBlocking from a
 * RatingRepositoryImpl bound to the server.
 */
package com.cyvavan.app.base

import android.content.DialogInterface
import android.os.Looper
import com.cyvavan.app.App
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.rating.api.RatingRepository
import com.cyvavan.app.features.rating.api.RatingRepositoryImpl
import com.cyvavan.app.features.rating.api.RatingService
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.StubServer

/**
 * Exists only to make consumeRatingResponse callable from the test.
 */
class RatingHostActivity : BaseActivity() {
    fun consume(response: Response<RatingService.Response, Failure>, repository: RatingRepository) =
        consumeRatingResponse(response, repository)
}

@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun userWhoMayVoteIsAskedAndTheVoteReachesTheServer() {
        val apiKey = server.createAccount("rate@example.com", "x")
        val repository = RatingRepositoryImpl(apiKey, App.instance.networkComponent.serviceApi().create(RatingService::class.java))
        val activity = Robolectric.buildActivity(RatingHostActivity::class.java).setup().get()

        // A new account may vote, so the dialog appears.
        activity.consume(runBlocking { repository.rating() }, repository)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the click's main-looper work.
        shadowOf(Looper.getMainLooper()).idle()
        // Polls without idling, up to 600 × 100 ms, until the server has recorded a vote.
        repeat(600) { if (server.account(apiKey)!!.votes.isEmpty()) Thread.sleep(100) }

        // The negative button sent false.
        assertEquals(listOf(false), server.account(apiKey)!!.votes)
        // Clears the latest dialog, so the check below can only see a new one.
        ShadowDialog.reset()
        activity.consume(runBlocking { repository.rating() }, repository)
        // After the vote, the rating reply no longer lets the user vote, so no dialog opens.
        assertNull(ShadowDialog.getLatestDialog())
    }
}

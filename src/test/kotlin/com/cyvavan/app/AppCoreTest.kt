/*
 * Checks that the app's components share one store of user preferences and one network setup
 * against the stub server. A status fetched through the Rx UserService is saved through
 * userPreferencesComponent and read back through netComponent. The expiry flag follows the latest
 * saved status, and a bad key surfaces as HTTP 401. The coroutine RatingRepositoryImpl reports
 * rating, voting and an unknown key as results, not exceptions.
 */
package com.cyvavan.app

import com.cyvavan.app.api.UserService
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.rating.api.RatingRepositoryImpl
import com.cyvavan.app.features.rating.api.RatingService
import com.cyvavan.app.models.user.UserStatusResponse
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stub.AccountStatus
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {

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

    private val app get() = App.instance
    /**
     * Unix seconds, the unit of the expiresAt values below.
     */
    private fun nowSeconds() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    /**
     * Blocks on the first emission and returns its data; an HTTP error is thrown to the caller
     * instead, which the 401 test relies on.
     */
    private fun status(apiKey: String): UserStatusResponse =
        app.netComponent.retrofit().create(UserService::class.java).userStatus(apiKey).blockingFirst().data

    @Test
    fun statusFromTheServerIsSavedThroughOneComponentAndReadThroughAnother() {
        // Expiry one day ahead, so the subscription is live.
        val apiKey = server.createAccount("anna@example.com", "secret", AccountStatus(expiresAt = nowSeconds() + 86400))
        app.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        app.userPreferencesComponent.userPreferences().saveUserStatus(status(apiKey))

        // Read through a different component from the one that saved, so the asserts pass only if
        // both reach the same stored values.
        val prefs = app.netComponent.userPreferences()
        assertEquals("anna@example.com", prefs.getEmail())
        assertEquals(apiKey, prefs.getApiKey())
        assertTrue(app.netComponent.sessionManager.isLoggedIn)
        assertFalse(prefs.isSubscriptionExpired())
    }

    @Test
    fun expiredFlagFollowsTheExpiryOfTheSavedStatus() {
        val prefs = app.userPreferencesComponent.userPreferences()
        val live = server.createAccount("a@example.com", "x", AccountStatus(expiresAt = nowSeconds() + 86400))
        // Expired a minute ago.
        val lapsed = server.createAccount("b@example.com", "x", AccountStatus(expiresAt = nowSeconds() - 60))
        prefs.saveUserStatus(status(live))
        // Each save replaces the last: live then lapsed reads as expired, and saving live again
        // clears the flag.
        prefs.saveUserStatus(status(lapsed))
        assertTrue(prefs.isSubscriptionExpired())
        prefs.saveUserStatus(status(live))
        assertFalse(prefs.isSubscriptionExpired())
    }

    @Test
    fun wrongApiKeyBecomesTheHttpErrorThatCallersRead() {
        // There is no such account, so the server refuses the key.
        val error = runCatching { status("no-such-key") }.exceptionOrNull()
        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun deferredServiceAnswersThroughTheCoroutineRetrofit() = runBlocking {
        val apiKey = server.createAccount("c@example.com", "x")
        val service = app.networkComponent.serviceApi().create(RatingService::class.java)
        val repository = RatingRepositoryImpl(apiKey, service)
        // A new account may vote once; after vote(true), both the reply and a fresh rating report
        // canVote false.
        assertEquals(true, repository.rating().data?.canVote)
        assertEquals(false, repository.vote(true).data?.canVote)
        assertEquals(false, repository.rating().data?.canVote)
        // An unknown key comes back as a failure of kind UNAUTHORIZED, not as a thrown exception.
        assertEquals(Failure.Kind.UNAUTHORIZED, RatingRepositoryImpl("wrong", service).rating().failure?.kind)
    }
}

/*
 * Runs the remaining UserApi session calls in order on one account against a class-wide
 * StubServer: logout, a new login, password reset, terms of use and push token removal. Each
 * call's effect is read back from the API or from the server's state.
 */
package app.network

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class UserSessionApiTest {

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
    fun logoutClosesTheKeyUntilTheNextLoginAndTheAccountPagesAnswer() {
        val key = server.createAccount("session@example.com", "secret")
        val api = UserApi()
        // After logout the same key is expected to be refused with 401 until a new login opens it
        // again.
        api.logout2(key).blockingAwait()
        val refused = runCatching { api.getUserStatus(key).blockingFirst() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        api.login2(hashMapOf("email" to "session@example.com", "password" to "secret")).blockingFirst()
        assertEquals("session@example.com", api.getUserStatus(key).blockingFirst().data.email)

        assertEquals("success", api.resetPassword2("session@example.com").blockingFirst())
        assertEquals(1, server.account(key)!!.passwordResetRequests)

        // Terms are stored under a language/section key, matching the two arguments that
        // TermsViewModel passes to getTermsOfService2.
        server.termsOfUse["en/privacy"] = "<p>Privacy</p>"
        assertEquals("<p>Privacy</p>", api.getTermsOfService2("en", "privacy").blockingFirst())

        // Removing this token is expected to leave the server's push token set empty.
        server.tokens["push-1"] = "device-1"
        api.removeToken2(hashMapOf("token" to "push-1")).blockingAwait()
        assertTrue(server.pushTokens.isEmpty())
    }
}

/*
 * Logs in through UserApi against a StubServer shared by the class. It checks that the returned
 * key and user id match the account and that the key opens the user status. A wrong password is
 * expected to fail with an HTTP 401 from Retrofit.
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
class UserApiTest {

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
    fun loginKeyOpensTheUserStatusAndAWrongPasswordIsRefused() {
        val apiKey = server.createAccount("dora@example.com", "secret")
        val api = UserApi()

        val login = api.login2(hashMapOf("email" to "dora@example.com", "password" to "secret")).blockingFirst()
        assertEquals(apiKey, login.key)
        assertEquals(server.account(apiKey)!!.userId, login.user.id)
        assertEquals("dora@example.com", api.getUserStatus(login.key).blockingFirst().data.email)

        // runCatching keeps the failure as a value so that its HttpException code can be checked.
        val refused = runCatching { api.login2(hashMapOf("email" to "dora@example.com", "password" to "wrong")).blockingFirst() }
        assertTrue((refused.exceptionOrNull() as? HttpException)?.code() == 401)
    }
}

/*
 * Tests ServiceDao against a StubServer shared by the class. A device-info report is recorded
 * server-wide, with the OTG flag sent as the string "true" and an "appName" field added. A card
 * error is recorded under the account whose key is given. An unknown key is refused with HTTP 401,
 * which blockingAwait rethrows as Retrofit's HttpException.
 */
package service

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
class ServiceDaoTest {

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
    fun deviceInfoAndCardErrorReachTheServer() {
        val dao = ServiceDao()
        // blockingAwait waits until the call completes, so the server's record can be read on the
        // next line.
        dao.sendDeviceInfo("Pixel 7", "14", true).blockingAwait()
        assertEquals(
            listOf(mapOf("deviceName" to "Pixel 7", "osVersion" to "14", "otgAvailable" to "true", "appName" to "tahomotive")),
            server.deviceInfos
        )

        val apiKey = server.createAccount("d@example.com", "x")
        dao.reportCardError(apiKey, "card", "card", "Card removed", "{\"log\":[]}").blockingAwait()
        assertEquals(
            listOf(mapOf("type" to "card", "code" to "card", "body" to "Card removed", "debug_data" to "{\"log\":[]}")),
            server.account(apiKey)!!.cardErrors
        )

        // runCatching captures the exception that blockingAwait throws for the refused call.
        val refused = runCatching { dao.reportCardError("no-such-key", "card", "card", "x", "").blockingAwait() }.exceptionOrNull()
        assertTrue(refused is HttpException)
        assertEquals(401, (refused as HttpException).code())
    }
}

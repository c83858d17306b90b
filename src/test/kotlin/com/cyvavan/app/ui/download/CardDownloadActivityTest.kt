package com.cyvavan.app.ui.download

import android.app.Activity
import android.content.Intent
import android.hardware.usb.UsbManager
import android.util.Base64
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.tap
import com.cyvavan.app.features.texts
import com.cyvavan.app.ui.download.CardAttachActivityTest.Companion.waitFor
import com.cyvavan.app.ui.login.LoginActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.AccountStatus
import stub.ShadowCardReaderConnection
import stub.StubServer
import stub.UploadResult
import stub.UsbCardReaderStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardReaderConnection::class], qualifiers = "w411dp-h2000dp")
class CardDownloadActivityTest {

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

        // The applications' names (AIDs) and the card number the image carries.
        private const val G1 = "FF544143484F"
        private const val G2 = "FF534D524454"
        private const val CARD = "LT12345678901200"
        /** Up to 30 s: reads, uploads and analyses take a while on a busy machine. */
        private const val LONG = 600
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    /**
     * A driver card as the EU card specification lays it out: EF_ICC and EF_IC in the master file,
     * the first-generation application and, for [g2], the second-generation one beside it. Each
     * application's EF_Application_Identification gives the sizes of its record files (1 event and
     * 1 fault per type, 400 bytes of activity, 2 vehicles, 3 places; 2 of each second-generation
     * record); EF_Identification holds the card number and the holder's names; the rest is filler.
     */
    private fun driverCard(g2: Boolean): Map<String, Map<String, ByteArray>> {
        var next = 0
        fun fill(n: Int) = ByteArray(n) { (next++ * 7).toByte() }
        fun name(text: String) = byteArrayOf(1) + text.padEnd(35).toByteArray()
        val identification = byteArrayOf(0x1D) + CARD.toByteArray() + fill(48) + name("BERZINA") + name("ANNA") + fill(6)
        val g1Files = mapOf("0501" to byteArrayOf(1, 0, 0, 1, 1, 0x01, 0x90.toByte(), 0, 2, 3), "0520" to identification,
            "C100" to fill(194), "C108" to fill(194), "050E" to fill(4), "0521" to fill(53), "0502" to fill(6 * 24),
            "0503" to fill(2 * 24), "0504" to fill(404), "0505" to fill(2 + 2 * 31), "0506" to fill(1 + 3 * 10),
            "0507" to fill(19), "0508" to fill(46), "0522" to fill(280))
        val g2Files = mapOf("0501" to byteArrayOf(1, 1, 0, 1, 1, 0x01, 0x90.toByte(), 0, 2, 0, 3, 0, 2, 0, 2, 0, 2),
            "0520" to identification.copyOf(), "C100" to fill(205), "C101" to fill(205), "C108" to fill(205),
            "C109" to fill(205), "050E" to fill(4), "0521" to fill(53), "0502" to fill(11 * 24), "0503" to fill(2 * 24),
            "0504" to fill(404), "0505" to fill(2 + 2 * 48), "0506" to fill(2 + 3 * 21), "0507" to fill(19),
            "0508" to fill(46), "0522" to fill(2 + 2 * 5), "0523" to fill(2 + 2 * 10), "0524" to fill(2 + 2 * 18))
        return mapOf("" to mapOf("0002" to fill(25), "0005" to fill(8)), G1 to g1Files) + if (g2) mapOf(G2 to g2Files) else emptyMap()
    }

    /** A reader holding [card]; the first-generation application signs with 128 bytes, the second with 64. */
    private fun reader(card: Map<String, Map<String, ByteArray>>) = UsbCardReaderStandIn(card, mapOf(G1 to 128, G2 to 64))

    /**
     * The records TACHO.DDD should hold for [card] as writeFile lays them out: file id, type (data 0,
     * signature 1; 2 and 3 in the second-generation application), length, bytes. The application
     * files (05xx) are signed, the master file's and the certificates are not.
     */
    private fun expectedRecords(card: Map<String, Map<String, ByteArray>>): List<String> = card.flatMap { (df, files) ->
        val type = if (df == G2) 2 else 0
        files.flatMap { (id, data) ->
            listOf("$id $type ${hex(data)}") +
                if (id.startsWith("05")) listOf("$id ${type + 1} ${hex(UsbCardReaderStandIn.signature(data, if (df == G2) 64 else 128))}") else emptyList()
        }
    }.sorted()

    private fun records(ddd: ByteArray): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        while (i + 5 <= ddd.size) {
            val length = ((ddd[i + 3].toInt() and 0xFF) shl 8) or (ddd[i + 4].toInt() and 0xFF)
            out += "${hex(ddd.copyOfRange(i, i + 2))} ${ddd[i + 2]} ${hex(ddd.copyOfRange(i + 5, i + 5 + length))}"
            i += 5 + length
        }
        return out.sorted()
    }

    /** The screen [activity] opened, once it has. */
    private fun next(activity: Activity): Activity {
        assertTrue(waitFor(LONG) { shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * As a driver goes from the start with the reader plugged in: log in, the profile tab's
     * "Download card data", the attach step's download button.
     */
    private fun downloadFromTheStart(email: String): CardDownloadActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btn_info).performClick()
        settle { login.findViewById<EditText>(R.id.etEmail) != null }
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText("secret")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        val home = next(login) as DriverActivity
        home.binding.tabLayout.getTabAt(4)!!.select()
        val download = home.getString(R.string.menu_download_unit_data)
        // The tab page (include_constraint_tabs, not laid out yet) measures the list short; scrolled, it shows its rows.
        val list = home.findViewById<RecyclerView>(R.id.base_recycler_view)
        settle { (list.adapter?.itemCount ?: 0) > 1 }
        list.scrollToPosition(0)
        settle { download in home.window.decorView.texts() }
        home.window.decorView.tap(download)
        val attach = next(home)
        assertTrue(waitFor(LONG) { attach.findViewById<Button>(R.id.item_button).isEnabled })
        attach.findViewById<Button>(R.id.item_button).performClick()
        return next(attach) as CardDownloadActivity
    }

    /** Reads [card] from the start and checks what the read wrote, what was uploaded and what is shown. */
    private fun readWhole(card: Map<String, Map<String, ByteArray>>) {
        val email = "driver${System.nanoTime()}@example.com"
        val apiKey = server.createAccount(email, "secret", AccountStatus(filesCount = 1, driverCardNumber = CARD.take(14),
            expiresAt = System.currentTimeMillis() / 1000 + 30 * 86400))
        server.seed(apiKey) { uploadResults += UploadResult(driverName = "Anna", driverSurname = "Berzina") }
        val expected = expectedRecords(card)
        val reader = reader(card).plugIn(permission = true)

        val activity = downloadFromTheStart(email)

        val name = activity.findViewById<TextView>(R.id.priceText)
        assertTrue(waitFor(LONG) { name.text.isNotEmpty() })
        assertEquals("ANNA BERZINA", name.text.toString())
        val ddd = File(activity.filesDir, "TACHO.DDD").readBytes()
        assertEquals(expected, records(ddd))
        val account = server.account(apiKey)!!
        assertEquals(Base64.encodeToString(ddd, Base64.NO_WRAP), account.uploads.values.single().fileData)
        assertTrue(waitFor(LONG) { account.analytics.any { it["successful_upload"] == "1" } })
        assertTrue(account.cardErrors.isEmpty())
        // The read marks the download on the card (EF_Card_Download: seconds since 1970).
        val marked = java.nio.ByteBuffer.wrap(reader.card.getValue(G1).getValue("050E")).int
        assertTrue(System.currentTimeMillis() / 1000 - marked in 0..60)
        reader.unplug()
    }

    @Test
    fun firstGenerationCardIsReadWholeUploadedAnalysedAndTheDriverShown() {
        // Background threads that start late, as on a busy device, must not lose the reader's permission.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { r -> Thread { Thread.sleep(100); r.run() }.start() } }
        try { readWhole(driverCard(g2 = false)) } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
    }

    @Test
    fun secondGenerationCardIsReadWholeWithItsFirstGenerationApplication() = readWhole(driverCard(g2 = true))

    @Test
    fun readerCardAndAnalysisFaultsAreShownAndReportedToTheServer() {
        val apiKey = server.createAccount("faults@example.com", "x")
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", apiKey)
        prefs.saveString("driver_card_number", CARD.take(14))
        val account = server.account(apiKey)!!
        fun reported(type: String) = waitFor(LONG) { account.cardErrors.any { it["type"] == type } }
        fun open() = Robolectric.buildActivity(CardDownloadActivity::class.java,
            Intent(App.instance, CardDownloadActivity::class.java).putExtra("isKiosk", false)).setup()

        // A USB device that is no card reader.
        var reader = UsbCardReaderStandIn(ccid = false).plugIn(permission = true)
        var screen = open()
        assertTrue(reported("DeviceException"))
        screen.destroy(); reader.unplug()

        // The permission is granted on request, then the card is pulled out while its activity data is read.
        reader = reader(driverCard(g2 = false)).apply { pullOutAt = "0504" }.plugIn(permission = false)
        screen = open()
        val activity = screen.get()
        shadowOf(UsbCardReaderStandIn.usbManager()).addOrUpdateUsbDevice(reader.device, true)
        activity.sendBroadcast(Intent("com.cyvavan.app.USB_PERMISSION").setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, reader.device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        assertTrue(reported("CardRemovedException"))
        assertTrue(waitFor(LONG) { activity.getString(R.string.str_card_removed) in activity.window.decorView.texts() })
        screen.destroy(); reader.unplug()

        // The reader answers out of sequence.
        reader = UsbCardReaderStandIn().apply { fault = UsbCardReaderStandIn.Fault.WRONG_SEQUENCE }.plugIn(permission = true)
        screen = open()
        assertTrue(reported("CardReaderFaultyException"))
        screen.destroy(); reader.unplug()

        // The server fails the analysis of the card read; the report names the driver's card.
        server.seed(apiKey) { uploadResults += UploadResult(status = "failed") }
        reader = reader(driverCard(g2 = false)).plugIn(permission = true)
        val last = open().get()
        assertTrue(reported("CardAnalyzeException"))
        assertEquals(listOf("DeviceException", "CardRemovedException", "CardReaderFaultyException", "CardAnalyzeException"),
            account.cardErrors.map { it["type"] })
        assertTrue(account.cardErrors.last()["body"]!!.endsWith("file name: ${CARD.take(14)}"))
        assertTrue(last.findViewById<TextView>(R.id.priceText).text.isEmpty())
        reader.unplug()
    }
}

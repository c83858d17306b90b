package com.cyvavan.app.ui.download

import android.content.Intent
import android.hardware.usb.UsbManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.card.viewmodel.CardDownloadViewModel
import app.card.viewmodel.CardRepository
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.usb.CardOwnerData
import com.cyvavan.app.ui.download.CardAttachActivityTest.Companion.keepJvmOnUncaughtErrors
import com.cyvavan.app.ui.download.CardAttachActivityTest.Companion.waitFor
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stub.StubServer
import stub.UploadResult
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardReaderConnection::class])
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
    }

    @Before
    fun setUp() = keepJvmOnUncaughtErrors()

    private fun login(): String = server.createAccount("download@example.com", "x").also {
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", it)
    }

    /** Step 2 as CardAttachActivity opens it. */
    private fun open() = Robolectric.buildActivity(CardDownloadActivity::class.java,
        Intent(App.instance, CardDownloadActivity::class.java).putExtra("isKiosk", false)).setup()

    /**
     * Reading the card's files stops at TachographInterface's command templates, which are blanked
     * in the source (hidden data, left as it is); so the card read is handed to the view model the
     * way TachographInterface's `complete` stream hands it: TACHO.DDD written, then the card owner.
     */
    private fun cardRead(activity: CardDownloadActivity, content: ByteArray) {
        val viewModel = ViewModelProvider(activity, CardRepository()).get(CardDownloadViewModel::class.java)
        val file = File(activity.filesDir, "TACHO.DDD").apply { writeBytes(content) }
        ReflectionHelpers.setField(viewModel, "dddFilePath", file.absolutePath)
        ReflectionHelpers.getField<PublishSubject<Pair<CardOwnerData, String?>>>(viewModel, "cardOwnerSubject")
            .onNext(Pair(CardOwnerData("LT00000000000001", "#Anna ", "#Berzina "), null))
    }

    @Test
    fun readCardIsUploadedAnalysedAndTheDriverShown() {
        val apiKey = login()
        server.seed(apiKey) { uploadResults += UploadResult(driverName = "Anna", driverSurname = "Berzina") }
        val activity = open().get()
        val content = byteArrayOf(0x00, 0x02, 0x00, 0x00, 0x02, 0x11, 0x22)

        cardRead(activity, content)

        val account = server.account(apiKey)!!
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.priceText).text.isNotEmpty() })
        assertEquals("ANNA BERZINA", activity.findViewById<TextView>(R.id.priceText).text.toString())
        assertEquals(Base64.encodeToString(content, Base64.NO_WRAP), account.uploads.values.single().fileData)
        assertTrue(waitFor { account.analytics.any { it["successful_upload"] == "1" } })
        assertTrue(account.cardErrors.isEmpty())
    }

    @Test
    fun readerAndAnalysisFaultsAreReportedToTheServer() {
        val apiKey = login()
        val account = server.account(apiKey)!!
        fun reported(type: String) = waitFor { account.cardErrors.any { it["type"] == type } }

        // A USB device that is no card reader.
        var reader = UsbCardReaderStandIn(ccid = false).plugIn(permission = true)
        var screen = open()
        assertTrue(reported("DeviceException"))
        screen.destroy(); reader.unplug()

        // The card is pulled out as the reader powers it; the permission is granted on request.
        reader = UsbCardReaderStandIn().apply { fault = UsbCardReaderStandIn.Fault.CARD_REMOVED }.plugIn(permission = false)
        screen = open()
        val activity = screen.get()
        UsbCardReaderStandIn.usbManager().let { org.robolectric.Shadows.shadowOf(it).addOrUpdateUsbDevice(reader.device, true) }
        activity.sendBroadcast(Intent("com.cyvavan.app.USB_PERMISSION").setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, reader.device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        assertTrue(reported("CardRemovedException"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loadingAnimation).visibility)
        screen.destroy(); reader.unplug()

        // The reader answers out of sequence.
        reader = UsbCardReaderStandIn().apply { fault = UsbCardReaderStandIn.Fault.WRONG_SEQUENCE }.plugIn(permission = true)
        screen = open()
        assertTrue(reported("CardReaderFaultyException"))
        screen.destroy(); reader.unplug()

        // The server fails the analysis of the upload.
        server.seed(apiKey) { uploadResults += UploadResult(status = "failed") }
        val last = open().get()
        cardRead(last, byteArrayOf(1, 2, 3))
        assertTrue(reported("CardAnalyzeException"))
        assertEquals(listOf("DeviceException", "CardRemovedException", "CardReaderFaultyException", "CardAnalyzeException"),
            account.cardErrors.map { it["type"] })
        assertTrue(last.findViewById<TextView>(R.id.priceText).text.isEmpty())
    }
}

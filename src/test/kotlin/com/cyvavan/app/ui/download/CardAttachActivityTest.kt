package com.cyvavan.app.ui.download

import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Looper
import android.widget.Button
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.reader.ReaderInterface
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.ShadowCardReaderConnection
import stub.StubServer
import stub.UsbCardReaderStandIn

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardReaderConnection::class], qualifiers = "w411dp-h2000dp")
class CardAttachActivityTest {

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

        /** Runs the main looper until [done] holds (background threads answer meanwhile), at most [tries] × 50 ms. */
        fun waitFor(tries: Int = 1200, done: () -> Boolean): Boolean {
            // Each try idles the main looper, checks, then sleeps 50 ms. The final check after the
            // loop still counts a result that arrives during the last sleep. With tries = 100 the
            // wait lasts about 5 s.
            repeat(tries) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }
    }

    /**
     * Every call creates an account with the same address and stores its key as the app's API key.
     */
    private fun login(): String = server.createAccount("reader@example.com", "x").also {
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", it)
    }

    @Test
    fun kioskReaderWithCardOpensTheDownloadStep() {
        val apiKey = login()
        // The reader is present but without permission, so the button must start disabled.
        val reader = UsbCardReaderStandIn().plugIn(permission = false)
        val intent = Intent(App.instance, CardAttachActivity::class.java).putExtra("isKiosk", true)
        val activity = Robolectric.buildActivity(CardAttachActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.item_button)
        assertFalse(button.isEnabled)

        // The system grants the permission the screen asked for.
        shadowOf(UsbCardReaderStandIn.usbManager()).addOrUpdateUsbDevice(reader.device, true)
        // Delivers the grant as a broadcast with the device and EXTRA_PERMISSION_GRANTED set. The
        // USB manager shadow is updated first, so a later permission check agrees with it.
        activity.sendBroadcast(Intent("com.cyvavan.app.USB_PERMISSION").setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, reader.device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))

        assertTrue(waitFor { activity.findViewById<Button>(R.id.item_button).isEnabled })
        // Reaching this state should also record analytics on the server for this account.
        assertTrue(waitFor { server.account(apiKey)!!.analytics.isNotEmpty() })
        activity.findViewById<Button>(R.id.item_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CardDownloadActivity::class.java.name, next.component?.className)
        // The kiosk flag given to this screen must be passed on to the download step.
        assertTrue(next.getBooleanExtra("isKiosk", false))
        activity.finish()
        reader.unplug()
    }

    @Test
    fun leavingTheScreenStopsTheReadersCardPolling() {
        login()
        val reader = UsbCardReaderStandIn().plugIn(permission = true)
        val screen = Robolectric.buildActivity(CardAttachActivity::class.java).setup()
        assertTrue(waitFor { screen.get().findViewById<Button>(R.id.item_button).isEnabled })
        // Reflection reads the screen's reader field and that reader's cardStateListenerPool
        // executor, which this test treats as the card polling.
        val open = CardAttachActivity::class.java.getDeclaredField("reader").apply { isAccessible = true }.get(screen.get())
        val polling = ReaderInterface::class.java.getDeclaredField("cardStateListenerPool").apply { isAccessible = true }
            .get(open) as java.util.concurrent.ExecutorService

        screen.pause().stop().destroy()
        // awaitTermination returns true only after the pool is shut down and its tasks have ended.
        // Tearing the screen down must therefore stop the pool within 10 s.
        assertTrue(polling.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS))
        reader.unplug()
    }

    @Test
    fun downloadStaysOffWithoutAReaderCardOrPermission() {
        login()
        val activity = Robolectric.buildActivity(CardAttachActivity::class.java).setup().get()
        // Plugged in only after setup, so the screen learns of the reader through the broadcasts
        // that follow.
        val reader = UsbCardReaderStandIn().plugIn(permission = false)
        // A denied permission leaves the button off.
        activity.sendBroadcast(Intent("com.cyvavan.app.USB_PERMISSION").setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, reader.device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
        // waitFor(100) returns false only after about 5 s of checks in which the button stayed
        // off.
        assertFalse(waitFor(100) { activity.findViewById<Button>(R.id.item_button).isEnabled })

        // An attached reader with the card out: the button follows the card.
        reader.cardInserted = false
        // The shadow now reports permission, so the attach broadcast alone decides what happens
        // next.
        shadowOf(UsbCardReaderStandIn.usbManager()).addOrUpdateUsbDevice(reader.device, true)
        activity.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, reader.device))
        assertFalse(waitFor(100) { activity.findViewById<Button>(R.id.item_button).isEnabled })
        reader.cardInserted = true
        // The button must follow the card both ways: on when it is inserted, off again when it is
        // removed.
        assertTrue(waitFor { activity.findViewById<Button>(R.id.item_button).isEnabled })
        reader.cardInserted = false
        assertTrue(waitFor { !activity.findViewById<Button>(R.id.item_button).isEnabled })
        activity.finish()
        reader.unplug()
    }
}

// Stand-in for a USB smart-card reader (CCID class) holding a tachograph driver card, for any run under
// Robolectric (compiled with the tests). It replaces the USB device, its descriptors and the
// UsbDeviceConnection transfers (ShadowCardReaderConnection, to add to the run's @Config(shadows));
// ShadowUsbManager lists the device and opens the connection. The app's reader/ code talks to it
// unchanged: CCID messages on the bulk endpoints, card presence on the interrupt endpoint, and the
// card's ISO/IEC 7816-4 commands answered from the card image the run makes: SELECT by DF name and by
// file id, READ BINARY (offset and length; past the end "wrong length" with the bytes left), UPDATE
// BINARY, PERFORM HASH OF FILE and PSO: COMPUTE DIGITAL SIGNATURE, and "file not found" for a file or
// application the image lacks, as a card does. It holds no card key: its signature is the hashed
// file's SHA-256 digest repeated to the length the application signs with, tied to the file's bytes
// but verifiable by no one.
package stub

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.security.MessageDigest

class UsbCardReaderStandIn(
    /** The card: files by DF name (hex, "" for the master file) and file id (hex). UPDATE BINARY writes into them. */
    val card: Map<String, Map<String, ByteArray>> = emptyMap(),
    /** The signature length of each application (DF name); a signature asked with another length is "wrong length". */
    private val signatureLength: Map<String, Int> = emptyMap(),
    /** False makes the device a non-reader (no CCID interface). */
    ccid: Boolean = true,
) {
    enum class Fault { NONE, WRONG_SEQUENCE }

    @Volatile var cardInserted = true
    /** The card is pulled out as the reader selects this file id (hex). */
    @Volatile var pullOutAt: String? = null
    /** How the reader answers the next CCID messages. */
    @Volatile var fault = Fault.NONE

    private var reply: ByteArray? = null
    private var df = ""
    private var ef: ByteArray? = null
    /** The file PERFORM HASH OF FILE hashed, as it was then. */
    private var hashed: ByteArray? = null

    val device: UsbDevice = run {
        val endpoints = arrayOf<Parcelable>(UsbEndpoint(0x02, 2, 64, 0), UsbEndpoint(0x81, 2, 64, 0), UsbEndpoint(0x83, 3, 8, 24))
        val usbInterface = UsbInterface(0, 0, "reader", if (ccid) 0x0b else 0x08, 0, 0)
        ReflectionHelpers.callInstanceMethod<Any>(usbInterface, "setEndpoints", from(Array<Parcelable>::class.java, endpoints))
        val config = UsbConfiguration(1, "config", 0x80, 50)
        ReflectionHelpers.callInstanceMethod<Any>(config, "setInterfaces", from(Array<Parcelable>::class.java, arrayOf<Parcelable>(usbInterface)))
        val builder = ReflectionHelpers.callConstructor(
            Class.forName("android.hardware.usb.UsbDevice\$Builder"),
            from(String::class.java, "/dev/bus/usb/001/002"), from(Int::class.java, 0x1234), from(Int::class.java, 0x5678),
            from(Int::class.java, 0), from(Int::class.java, 0), from(Int::class.java, 0),
            from(String::class.java, "Stand-in"), from(String::class.java, "Card Reader"), from(String::class.java, "1.0"),
            from(Array<UsbConfiguration>::class.java, arrayOf(config)), from(String::class.java, "0001"),
            from(Boolean::class.java, false), from(Boolean::class.java, false), from(Boolean::class.java, false),
            from(Boolean::class.java, false), from(Boolean::class.java, false))
        val serialReader = Class.forName("android.hardware.usb.IUsbSerialReader")
        ReflectionHelpers.callInstanceMethod(builder, "build", from(serialReader, ReflectionHelpers.createNullProxy(serialReader)))
    }

    /** Plugs the reader in (ShadowUsbManager lists it) and makes it the one connections talk to. */
    fun plugIn(permission: Boolean): UsbCardReaderStandIn {
        current = this
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, permission)
        return this
    }

    fun unplug() = shadowOf(usbManager()).removeUsbDevice(device)

    // A configuration descriptor, the interface descriptor and its 54-byte CCID class descriptor
    // (voltages, T=0/T=1, features: automatic parameters from the ATR and short APDUs).
    internal val descriptors: ByteArray = byteArrayOf(9, 2, 93, 0, 1, 1, 0, 0x80.toByte(), 50) +
        byteArrayOf(9, 4, 0, 0, 3, 0x0b, 0, 0, 0) +
        ByteArray(54).also { d ->
            d[0] = 54; d[1] = 0x21; d[5] = 0x07; d[6] = 0x03
            d[40] = 0x02; d[42] = 0x02
        }

    @Synchronized
    internal fun transfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int): Int = when (endpoint.address) {
        0x83 -> { buffer[0] = 0x50; buffer[1] = if (cardInserted) 0x03 else 0x02; 2 }
        0x02 -> { reply = answer(buffer.copyOf(length)); length }
        else -> reply?.let { r -> reply = null; r.copyInto(buffer, 0, 0, minOf(r.size, buffer.size)); r.size } ?: -1
    }

    private fun answer(message: ByteArray): ByteArray {
        val type = message[0].toInt() and 0xFF
        val sequence = if (fault == Fault.WRONG_SEQUENCE) message[6] + 1 else message[6].toInt()
        val data = when (type) {
            0x62 -> { df = ""; ef = null; byteArrayOf(0x3b, 0x02, 0x14, 0x50) } // IccPowerOn: the card's ATR
            0x6F -> apdu(message.copyOfRange(10, message.size))
            else -> ByteArray(0)
        }
        // With the card out the slot reports "no card" and the command failed, with no data.
        val status = if (cardInserted) 0x00 else 0x42
        val header = byteArrayOf(if (type == 0x63) 0x81.toByte() else 0x80.toByte(), data.size.toByte(), 0, 0, 0, 0,
            sequence.toByte(), status.toByte(), 0, 0)
        return if (cardInserted) header + data else header.also { it[1] = 0 }
    }

    /** ISO 7816-4: SELECT by name or file id, READ BINARY, UPDATE BINARY, PERFORM HASH OF FILE, PSO: COMPUTE DIGITAL SIGNATURE. */
    private fun apdu(apdu: ByteArray): ByteArray {
        val ok = byteArrayOf(0x90.toByte(), 0)
        val notFound = byteArrayOf(0x6A, 0x82.toByte())
        if (apdu.size < 4 || !cardInserted) return byteArrayOf(0x67, 0)
        val p1 = apdu[2].toInt() and 0xFF
        val p2 = apdu[3].toInt() and 0xFF
        val le = (apdu.getOrNull(4)?.toInt()?.and(0xFF) ?: 0).let { if (it == 0) 256 else it }
        return when (apdu[1].toInt() and 0xFF) {
            0xA4 -> {
                val id = apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)).joinToString("") { "%02X".format(it) }
                if (id == pullOutAt) cardInserted = false
                if (p1 == 0x04) { if (card.containsKey(id)) { df = id; ef = null; ok } else notFound }
                else card[df]?.get(id)?.let { ef = it; hashed = null; ok } ?: notFound
            }
            0xB0 -> ef?.let { f ->
                val offset = (p1 shl 8) or p2
                when {
                    offset >= f.size -> byteArrayOf(0x6B, 0)
                    offset + le > f.size -> byteArrayOf(0x6C, (f.size - offset).toByte())
                    else -> f.copyOfRange(offset, offset + le) + ok
                }
            } ?: byteArrayOf(0x69, 0x86.toByte())
            0xD6 -> ef?.let { f -> apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)).copyInto(f, (p1 shl 8) or p2); ok }
                ?: byteArrayOf(0x69, 0x86.toByte())
            0x2A -> when {
                p1 == 0x90 -> ef?.let { hashed = it.copyOf(); ok } ?: byteArrayOf(0x69, 0x86.toByte())
                p1 == 0x9E -> hashed?.let { h ->
                    val length = signatureLength[df] ?: le
                    if (le == length) signature(h, length) + ok else byteArrayOf(0x67, 0)
                } ?: byteArrayOf(0x69, 0x85.toByte())
                else -> byteArrayOf(0x6A, 0x86.toByte())
            }
            else -> byteArrayOf(0x6D, 0)
        }
    }

    companion object {
        @Volatile var current: UsbCardReaderStandIn? = null

        fun usbManager() = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.USB_SERVICE) as UsbManager

        /** The signature the stand-in gives a file: its SHA-256 digest repeated to [length] bytes. */
        fun signature(file: ByteArray, length: Int): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(file).let { d -> ByteArray(length) { d[it % d.size] } }
    }
}

/** The connection to the stand-in reader (add to the run's @Config(shadows)). */
@Implements(UsbDeviceConnection::class)
class ShadowCardReaderConnection {
    private val reader get() = checkNotNull(UsbCardReaderStandIn.current) { "no stand-in reader plugged in" }

    @Implementation protected fun getRawDescriptors(): ByteArray = reader.descriptors
    @Implementation protected fun claimInterface(usbInterface: UsbInterface?, force: Boolean) = true
    @Implementation protected fun releaseInterface(usbInterface: UsbInterface?) = true
    @Implementation protected fun close() {}
    @Implementation protected fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int =
        reader.transfer(endpoint, buffer, length)
}

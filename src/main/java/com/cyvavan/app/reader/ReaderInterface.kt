/*
 * Drives a USB smart-card reader through its CCID-class interface (class 0x0B). open() finds and
 * claims that interface, picks its bulk-in, bulk-out and interrupt endpoints, and reads the
 * capability descriptor. It then posts a JSON description of the device through DriverRequest and
 * starts a once-per-second poll of the interrupt endpoint that pushes card state into
 * cardReaderStateSubject. on(), off(), init() and sendApdu() each lock the instance monitor and
 * call send(), which frames a 10-byte header, writes it, and reads until invalidateResponse()
 * accepts the reply. The endpoint fields and the sequence counter are set by open(), so open()
 * must run before any exchange, and close() stops the polling, shuts down the pool and releases
 * the interface.
 */
package com.cyvavan.app.reader

import app.preferences.UserPreferences

import io.reactivex.rxjava3.subjects.PublishSubject

import android.annotation.SuppressLint
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import com.cyvavan.app.usb.CardReaderFaultyException
import com.cyvavan.app.usb.CardRemovedException
import com.cyvavan.app.usb.DeviceException

import org.json.JSONArray
import org.json.JSONObject

import app.network.DriverRequest

import util.CcidMessageTypes
import util.ResponseDump
import io.reactivex.rxjava3.kotlin.addTo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.Closeable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * usbDevice may be null, in which case open() throws DeviceException. cardReaderStateSubject is
 * fed from the polling pool thread, not from the main thread.
 */
class ReaderInterface (
    private val userPreferences: UserPreferences,
    private val usbManager: UsbManager,
    private val usbDevice: UsbDevice?,
    private val cardReaderStateSubject: PublishSubject<Boolean>
) : Closeable {
    /**
     * This CompositeDisposable disposes the request to the API to post the analytics.
     */
    private val disposable = CompositeDisposable()
    /**
     * The reference to a pool of scheduled threads that schedule periodical requests to the reader
     * to check whether the card is inserted.
     */
    private val cardStateListenerPool = Executors.newScheduledThreadPool(1)
    /**
     * Set by open() and cleared by close(). While it is null, every bulkTransfer in send() and
     * CardStateRequest is skipped by the safe calls.
     */
    private var usbConnection: UsbDeviceConnection? = null
    /**
     * Holds the last interface of class 0x0B that open() found on the device. close() resets it to
     * null, and setupReaderStateListener() does nothing while it is null.
     */
    private var usbInterface: UsbInterface? = null
    /**
     * Bulk IN endpoint (direction 0x80, type 2) that send() reads replies from; if several
     * endpoints match, open() keeps the last one.
     */
    private var usbIn: UsbEndpoint? = null
    /**
     * Bulk OUT endpoint (direction 0x00, type 2) that send() writes the framed messages to.
     */
    private var usbOut: UsbEndpoint? = null
    /**
     * Interrupt IN endpoint (direction 0x80, type 3) that CardStateRequest polls.
     */
    private var usbInterrupt: UsbEndpoint? = null
    /**
     * Non-null while polling is scheduled; setupReaderStateListener() reads this to decide whether
     * to start or stop the poll.
     */
    private var readerStateRequester: ScheduledFuture<*>? = null
    /**
     * Written into header byte 6, and the reply must echo it. open() resets it to 0 and send()
     * increments it first, so the first message carries 1; after 254 it wraps to (254 + 1) % 255 =
     * 0.
     */
    private var sequence: Int = 0
    /**
     * The firmware performs automatic initialization for the current interface via the power-up with ATR.
     * (The reader does not need any additional APDU commands for initializing the communication)
     */
    private var autoInit: Boolean = false
    /**
     * The current interface supports short APDU
     */
    private var supportApdu: Boolean = false

    companion object {
        /**
         * Length of the message header in both directions, and also the read size for interrupt
         * messages.
         */
        private const val BUFFER_SIZE: Int = 10
        /**
         * JSON keys used by composeDeviceJson(). "class", "subclass" and "protocol" appear both in
         * the device object and in the interface object, which are separate JSONObjects.
         */
        private const val KEY_READER_CAPABILITIES = "readerCapabilities"
        private const val KEY_DEVICE_CAPABILITIES = "deviceCapabilities"
        private const val KEY_READER_CAPABILITIES_VOLTAGES = "voltages"
        private const val KEY_READER_CAPABILITIES_PROTOCOLS = "protocols"
        private const val KEY_READER_CAPABILITIES_MECHANICALS = "mechanicals"
        private const val KEY_READER_CAPABILITIES_FEATURES = "features"
        private const val KEY_READER_CAPABILITIES_PIN_SUPPORT = "pinSupport"
        private const val KEY_USB_IN = "usbIn"
        private const val KEY_USB_OUT = "usbOut"
        private const val KEY_USB_INTERRUPT = "usbInterrupt"
        private const val KEY_USB_INTERFACE = "usbInterface"
        private const val KEY_DEVICE_CAPABILITIES_DEVICE_NAME = "deviceName"
        private const val KEY_DEVICE_CAPABILITIES_VENDOR_ID = "vendorId"
        private const val KEY_DEVICE_CAPABILITIES_PRODUCT_ID = "productId"
        private const val KEY_DEVICE_CAPABILITIES_CLASS = "class"
        private const val KEY_DEVICE_CAPABILITIES_SUBCLASS = "subclass"
        private const val KEY_DEVICE_CAPABILITIES_PROTOCOL = "protocol"
        private const val KEY_USB_ADDRESS = "address"
        private const val KEY_USB_NUMBER = "number"
        private const val KEY_USB_DIRECTION = "direction"
        private const val KEY_USB_ATTRIBUTES = "attributes"
        private const val KEY_USB_TYPE = "type"
        private const val KEY_USB_INTERVAL = "interval"
        private const val KEY_USB_MAX_PACKET_SIZE = "maxPacketSize"
        private const val KEY_USB_INTERFACE_INTERFACE_ID = "interfaceId"
        private const val KEY_USB_INTERFACE_CLASS = "class"
        private const val KEY_USB_INTERFACE_SUBCLASS = "subclass"
        private const val KEY_USB_INTERFACE_PROTOCOL = "protocol"
    }

    /**
     * The byte goes into header byte 0 of each outgoing message. APDU_SEND's byte also makes
     * send() set header byte 7 to 0x01.
     */
    private enum class ApduCommands(var byte: Byte) {
        APDU_ON(0x62),
        APDU_OFF(0x63),
        APDU_INIT(0x61),
        APDU_SEND(0x6F)
    }

    /**
     * Decoded by invalidateResponse() from the top two bits of reply byte 7: 0x00 gives ACTIVE,
     * 0x40 gives INACTIVE and 0x80 gives MISSING.
     */
    private enum class SlotStatus {
        ACTIVE,
        INACTIVE,
        MISSING
    }

    /**
     * Result of send(): data holds the bytes after the 10-byte header of the last reply read, and
     * params holds reply byte 9.
     */
    class Response {
        var data: ByteArray
        var params: Byte? = null

        init {
            data = ByteArray(0)
        }
    }

    /**
     * Runs on the single pool thread, first after 100 ms and then 1000 ms after each run ends. It
     * reads up to 10 bytes with a 100 ms timeout, and a missing connection counts as length -1.
     */
    private inner class CardStateRequest : Runnable {
        override fun run() {
            val inBuf = ByteArray(BUFFER_SIZE)
            val len = usbConnection?.bulkTransfer(usbInterrupt, inBuf, BUFFER_SIZE, 100) ?: -1
            when {
                len < 0 -> {
                    return
                }
                len < 2 -> {
                    return
                }
                // Only messages that start with 0x50 count. The low two bits of byte 1 then
                // decide: 0x02 publishes false, 0x03 publishes true, and 0x00 or 0x01 publish
                // nothing. For example, bytes 0x50 0x07 give 0x07 and 0x03 = 0x03, which publishes
                // true.
                inBuf[0] != 0x50.toByte() -> return
                inBuf[1].toInt() and 0x03 == 0x02 -> cardReaderStateSubject.onNext(false)
                inBuf[1].toInt() and 0x03 == 0x03 -> cardReaderStateSubject.onNext(true)
            }
        }
    }

    /**
     * This method composes the JSON that is sent to the web service.
     */
    private fun composeDeviceJson(
        readerInterfaceCapabilities: ReaderInterfaceCapabilities?,
        usbIn: UsbEndpoint?,
        usbOut: UsbEndpoint?,
        usbInterrupt: UsbEndpoint?,
        usbInterface: UsbInterface?,
        usbDevice: UsbDevice
    ): String {
        // Each capability list becomes an array of toString() values. A null capabilities object
        // or a null list leaves the array empty, but its key is still written.
        val readerCapabilitiesVoltages = JSONArray()
        readerInterfaceCapabilities?.voltages?.forEach {
            readerCapabilitiesVoltages.put(it.toString())
        }
        val readerCapabilitiesProtocols = JSONArray()
        readerInterfaceCapabilities?.protocol?.forEach {
            readerCapabilitiesProtocols.put(it.toString())
        }
        val readerCapabilitiesMechanicals = JSONArray()
        readerInterfaceCapabilities?.mechanicals?.forEach {
            readerCapabilitiesMechanicals.put(it.toString())
        }
        val readerCapabilitiesFeatures = JSONArray()
        readerInterfaceCapabilities?.features?.forEach {
            readerCapabilitiesFeatures.put(it.toString())
        }
        val readerCapabilitiesPinSupport = JSONArray()
        readerInterfaceCapabilities?.pinSupports?.forEach {
            readerCapabilitiesPinSupport.put(it.toString())
        }
        val readerCapabilitiesJson = JSONObject()
        readerCapabilitiesJson.put(KEY_READER_CAPABILITIES_VOLTAGES, readerCapabilitiesVoltages)
        readerCapabilitiesJson.put(KEY_READER_CAPABILITIES_PROTOCOLS, readerCapabilitiesProtocols)
        readerCapabilitiesJson.put(KEY_READER_CAPABILITIES_MECHANICALS, readerCapabilitiesMechanicals)
        readerCapabilitiesJson.put(KEY_READER_CAPABILITIES_FEATURES, readerCapabilitiesFeatures)
        readerCapabilitiesJson.put(KEY_READER_CAPABILITIES_PIN_SUPPORT, readerCapabilitiesPinSupport)
        // When the endpoint is null, every value passed to put is null. With org.json that removes
        // the key, so the object comes out empty.
        val usbInJson = JSONObject().apply {
            put(KEY_USB_ADDRESS, usbIn?.address)
            put(KEY_USB_NUMBER, usbIn?.endpointNumber)
            put(KEY_USB_DIRECTION, usbIn?.direction)
            put(KEY_USB_ATTRIBUTES, usbIn?.attributes)
            put(KEY_USB_TYPE, usbIn?.type)
            put(KEY_USB_INTERVAL, usbIn?.interval)
            put(KEY_USB_MAX_PACKET_SIZE, usbIn?.maxPacketSize)
        }
        val usbOutJson = JSONObject().apply {
            put(KEY_USB_ADDRESS, usbOut?.address)
            put(KEY_USB_NUMBER, usbOut?.endpointNumber)
            put(KEY_USB_DIRECTION, usbOut?.direction)
            put(KEY_USB_ATTRIBUTES, usbOut?.attributes)
            put(KEY_USB_TYPE, usbOut?.type)
            put(KEY_USB_INTERVAL, usbOut?.interval)
            put(KEY_USB_MAX_PACKET_SIZE, usbOut?.maxPacketSize)
        }
        val usbInterruptJson = JSONObject().apply {
            put(KEY_USB_ADDRESS, usbInterrupt?.address)
            put(KEY_USB_NUMBER, usbInterrupt?.endpointNumber)
            put(KEY_USB_DIRECTION, usbInterrupt?.direction)
            put(KEY_USB_ATTRIBUTES, usbInterrupt?.attributes)
            put(KEY_USB_TYPE, usbInterrupt?.type)
            put(KEY_USB_INTERVAL, usbInterrupt?.interval)
            put(KEY_USB_MAX_PACKET_SIZE, usbInterrupt?.maxPacketSize)
        }
        val usbInterfaceJson = JSONObject().apply {
            put(KEY_USB_INTERFACE_INTERFACE_ID, usbInterface?.id)
            put(KEY_USB_INTERFACE_CLASS, usbInterface?.interfaceClass)
            put(KEY_USB_INTERFACE_SUBCLASS, usbInterface?.interfaceSubclass)
            put(KEY_USB_INTERFACE_PROTOCOL, usbInterface?.interfaceProtocol)
        }
        // usbDevice is never null here, because open() passes its non-null local copy.
        val deviceCapabilitiesJson = JSONObject().apply {
            put(KEY_DEVICE_CAPABILITIES_DEVICE_NAME, usbDevice.deviceName)
            put(KEY_DEVICE_CAPABILITIES_VENDOR_ID, usbDevice.vendorId)
            put(KEY_DEVICE_CAPABILITIES_PRODUCT_ID, usbDevice.productId)
            put(KEY_DEVICE_CAPABILITIES_CLASS, usbDevice.deviceClass)
            put(KEY_DEVICE_CAPABILITIES_SUBCLASS, usbDevice.deviceSubclass)
            put(KEY_DEVICE_CAPABILITIES_PROTOCOL, usbDevice.deviceProtocol)
        }
        val deviceJson = JSONObject().apply {
            put(KEY_READER_CAPABILITIES, readerCapabilitiesJson)
            put(KEY_USB_IN, usbInJson)
            put(KEY_USB_OUT, usbOutJson)
            put(KEY_USB_INTERRUPT, usbInterruptJson)
            put(KEY_USB_INTERFACE, usbInterfaceJson)
            put(KEY_DEVICE_CAPABILITIES, deviceCapabilitiesJson)
        }
        // The compact string becomes the device argument of sendAnalytics().
        return deviceJson.toString()
    }

    /**
     * Some validation is made with the response
     */
    private fun invalidateResponse(response: ByteArray, type: Byte, command: ApduCommands): SlotStatus {
        // The checks run in order and the first one that fails decides the exception. A reply
        // shorter than the header is rejected before any byte is indexed.
        if (response.size < 10) {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
        // Byte 0 must equal the message type the caller expects (rtn in send()), and byte 6 must
        // echo the current sequence.
        if (response[0] != type) {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
        if (response[6] != sequence.toByte()) {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
        // Low bits 0x01 in byte 7 together with a zero byte 8 count as a faulty reader.
        if (response[7].toInt() and 0x03 == 0x01 && response[8] == 0.toByte()) {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
        // Only the exact value 0x42 maps to CardRemovedException. Any other non-zero low bits fall
        // through to the next check; for example, 0x41 with a non-zero byte 8 throws there.
        if (response[7] == 0x42.toByte()) {
            throw CardRemovedException()
        }
        if (response[7].toInt() and 0x03 != 0.toByte().toInt()) {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
        // Clearing the low six bits leaves the top two bits. For example, 0x40 gives INACTIVE,
        // while 0xC0 reaches the else branch and throws.
        val slotStatus = (response[7].toInt() and 0x3F.inv()).toByte()
        if (slotStatus == 0x80.toByte()) {
            return SlotStatus.MISSING
        } else if (slotStatus == 0x40.toByte()) {
            return SlotStatus.INACTIVE
        } else if (slotStatus == 0.toByte()) {
            return SlotStatus.ACTIVE
        } else {
            throw CardReaderFaultyException(command.name, ResponseDump.dump(response), CcidMessageTypes.codeName(type))
        }
    }

    /**
     * Each call frames one 10-byte header plus optional payload, sends it on the bulk-out
     * endpoint, then reads bulk-in until a response passes validation. Callers hold the monitor on
     * this instance, so sequence and the endpoints are not touched concurrently by
     * the public entry points that lock.
     */
    private fun send(
        command: ApduCommands, data: ByteArray?,
        rtn: Byte, waitIcc: Boolean
    ): Response {
        //Sequence is incremented
        sequence = (sequence + 1) % 255
        //Writes the data to the interface
        val packetSize = (data?.size ?: 0) + BUFFER_SIZE
        // Header layout: byte 0 is the command byte, bytes 1 to 4 are the payload length
        // least-significant byte first, byte 5 is 0, byte 6 is the sequence, byte 7 is the
        // APDU_SEND flag and bytes 8 and 9 are 0. For example, init()'s 4-byte payload gives 0x6F
        // 04 00 00 00 00 seq 01 00 00 followed by the payload, 14 bytes in all.
        val packetHeader = ByteArray(packetSize).apply {
            set(0, command.byte)
            set(1, (data?.size ?: 0).toByte())
            set(2, ((data?.size ?: 0) shr 8).toByte())
            set(3, ((data?.size ?: 0) shr 16).toByte())
            set(4, ((data?.size ?: 0) shr 24).toByte())
            set(5, 0.toByte())
            set(6, sequence.toByte())
            set(7, if (command.byte == 0x6F.toByte()) {
                    0x01.toByte()
                } else {
                    0x00.toByte()
               }
            )
            set(8, 0)
            set(9, 0)
        }
        // The payload is copied right after the header; with null data only the 10-byte header is
        // sent.
        data?.apply { System.arraycopy(this, 0, packetHeader, BUFFER_SIZE, this.size) }
        // The write times out after 50 s. Without a connection len is null, so no error is raised
        // and the read loop still runs.
        val len  = usbConnection?.bulkTransfer(usbOut, packetHeader, packetHeader.size, 50000)
        //Validates possible error
        if (len != null && len < 0) {
            // A negative write length throws. The exception dumps the outgoing payload, not a
            // reply, and names the reply type that was expected.
            throw CardReaderFaultyException(
                command.name, data?.let { ResponseDump.dump(
                    it
                ) }, CcidMessageTypes.codeName(rtn))
        }
        // Room for the header plus 261 data bytes. Every read reuses this same buffer.
        val response = ByteArray(BUFFER_SIZE + 261)
        var r: Int?
        var status: SlotStatus
        // The loop reads again only while waitIcc is true and the slot is not ACTIVE. With waitIcc
        // false it reads exactly one reply, and each read waits up to 100 s.
        do {
            //Reads the return of the blocks
            r = usbConnection?.bulkTransfer(usbIn, response, response.size, 100000)

            //Validates possible error
            if (r != null && r < BUFFER_SIZE) {
                // Fewer than 10 bytes, including a negative error length, throws before the bytes
                // are validated.
                throw CardReaderFaultyException(
                    command.name, data?.let { ResponseDump.dump(
                        it
                    ) }, CcidMessageTypes.codeName(rtn))
            }

            //Invalidates the response of APDU
            status = invalidateResponse(response, rtn, command)
        } while (!((!waitIcc) || (status == SlotStatus.ACTIVE)))
        val retVal = Response()
        // params always comes from byte 9 of the last reply the loop accepted.
        retVal.params = response[9]
        // The bytes after the header become the response data, with the length taken from the last
        // read. For example r = 12 yields 2 data bytes, while r = 10 or no connection yields an
        // empty array.
        if (r != null) {
            if (r > BUFFER_SIZE) {
                retVal.data = ByteArray(r - BUFFER_SIZE)
                System.arraycopy(response, BUFFER_SIZE, retVal.data, 0, r - BUFFER_SIZE)
            } else {
                retVal.data = ByteArray(0)
            }
        } else {
            retVal.data = ByteArray(0)
        }
        return retVal
    }
    /**
     * This method posts the information about the connected card reader to the API,
     * using the DriverRequest class.
     */
    @SuppressLint("CheckResult")
    private fun sendAnalytics(key: String, device: String) {
        // The result is delivered on the main thread. Success is ignored and errors are only
        // printed, so a failed post never reaches open().
        val observable = (DriverRequest().sendAnalytics(key, device)).observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = observable.subscribe({
        }) { error ->
            error.printStackTrace()
        }
        // The subscription is kept in the CompositeDisposable, so close() can drop a request that
        // is still pending.
        disposable.addTo(this.disposable)
    }

    // Starts polling the card state, or stops it if it is already running
    private fun setupReaderStateListener() {
        // These ifs have no braces, so the else belongs to the inner if. With an interface set,
        // the first call schedules the poll and a second call cancels it; with no interface
        // nothing happens. cancel(false) lets a poll that is already running finish.
        if (usbInterface != null)
            if (readerStateRequester == null)
                readerStateRequester = cardStateListenerPool.scheduleWithFixedDelay(
                    CardStateRequest(),
                    100,
                    1000,
                    TimeUnit.MILLISECONDS
                )
            else {
                readerStateRequester?.cancel(false)
                readerStateRequester = null
            }
    }

    override fun close()
    {
        // Runs before taking the monitor, so it does not wait for an exchange that is in progress.
        disposable.clear()
        // Taking the monitor makes the rest wait until any running send() returns, so the
        // connection is not released in the middle of a transfer.
        synchronized(this) {
            readerStateRequester?.let {
                it.cancel(false)
                readerStateRequester = null
            }
            // A closed reader polls no more: callers make a new one to open again.
            cardStateListenerPool.shutdown()
            // The connection is only released and closed when an interface was set, and both
            // fields are reset.
            if(usbInterface != null){
                usbConnection?.releaseInterface(usbInterface)
                usbConnection?.close()
                usbConnection = null
                usbInterface = null
            }
        }
    }

    /**
     * Sends the 4-byte payload only when the descriptor lists neither automatic configuration via
     * ATR nor short or extended APDU support. Both flags stay false before open() or when the
     * descriptor gives no capabilities, so in those cases the payload is always sent. The expected
     * reply type is 0x80 and it does not wait for the slot.
     */
    fun init() {

        synchronized(this) {
            if (!autoInit && !supportApdu) {
                send(ApduCommands.APDU_SEND,
                    byteArrayOf(0xff.toByte(), 0x10.toByte(), 0x13.toByte(), 0xfc.toByte()), 0x80.toByte(),
                    false
                )
            }
        }
    }

    /**
     * Expects reply type 0x81 and discards the reply data.
     */
    fun off() {

        // Like on(), init() and sendApdu(), this locks the monitor on this instance
        // before calling send().
        synchronized(this) {
            send(ApduCommands.APDU_OFF, null, 0x81.toByte(), false)
        }
    }

    /**
     * Returns the reply's data bytes after the header, or an empty array when the reply is
     * header-only. The expected reply type is 0x80.
     */
    fun on(): ByteArray {
        synchronized(this)
        {
            return send(ApduCommands.APDU_ON, null, 0x80.toByte(), false).data
        }
    }

    fun open() {
        synchronized(this) {
            val usbDevice = usbDevice ?: throw DeviceException("USB Device not found.").also {}

            //Sets CCID interface
            usbInterface?: run {
                for (i in 0..(usbDevice.interfaceCount - 1)) {
                    val usbIf = usbDevice.getInterface(i)
                    if (usbIf.interfaceClass == 0x0b) {
                        usbInterface = usbIf
                    } // if Interface Class of 0x0B is found set the usbInterface to it
                }
                if (usbInterface == null) {
                    throw DeviceException("Usb device is not a smart card reader.")
                }
            }
            //Open a Connection with Reader
            usbConnection = usbManager.openDevice(usbDevice)
            //Claims the interface
            usbConnection?.claimInterface(usbInterface, true)

            //Sets the BULKOUT and BULKIN
            sequence = 0
            // With sequence back at 0, the first send() after open() carries sequence 1. Each
            // endpoint is classified by direction and type, and an endpoint that fits none of the
            // three cases is ignored.
            if (usbInterface != null) {
                for (i in 0..(usbInterface!!.endpointCount - 1)) {
                    val ep = usbInterface?.getEndpoint(i)
                    when {
                        ep?.direction == 0x80 && ep.type == 3 -> usbInterrupt = ep
                        ep?.direction == 0x00 && ep.type == 2 -> usbOut = ep
                        ep?.direction == 0x80 && ep.type == 2 -> usbIn = ep
                    }
                }
            }

            // The parsed descriptor is looked up by interface id. It is null when parsing yields
            // nothing or no interface is set, and then both feature flags become false.
            val capabilities = ReaderInterfaceCapabilities.parse(usbConnection?.rawDescriptors)
            val readerIfCapabilities = if (capabilities != null && usbInterface != null) {
                    capabilities.get(usbInterface?.id)
            } else {
                    null
            }

            // Both flags are read only by init(), so init() must come after open() to see them.
            autoInit = readerIfCapabilities?.features?.contains(
                    ReaderInterfaceCapabilities.Feature.AutoParamConfigViaATR
            ) ?: false
            supportApdu = readerIfCapabilities?.features?.contains(
                    ReaderInterfaceCapabilities.Feature.ShortAPDU) ?: false ||
                    readerIfCapabilities?.features?.contains(
                            ReaderInterfaceCapabilities.Feature.ShortAndExtendedAPDU) ?: false

            // The device description is posted on every open(). The post runs asynchronously and
            // does not hold up the rest of open().
            sendAnalytics(
                userPreferences.getString("apiKey", ""),
                composeDeviceJson(
                    readerIfCapabilities,
                    usbIn,
                    usbOut,
                    usbInterrupt,
                    usbInterface,
                    usbDevice
                )
            )
            // On an instance where polling is already active, this call stops it instead of
            // starting it.
            setupReaderStateListener()
        }
    }

    /**
     * The APDU bytes become the payload of an APDU_SEND message. With waitIcc true, reads repeat
     * until the slot reports ACTIVE.
     */
    fun sendApdu(apdu: ByteArray, waitIcc: Boolean): ByteArray {
        synchronized(this)
        {
            return send(ApduCommands.APDU_SEND, apdu, 0x80.toByte(), waitIcc).data
        }
    }
}

/*
 * Drives one card-reading session from USB events to a downloaded DDD file that is ready for
 * upload. USB intents are routed through handleUsbIntent into one subject per event kind. Most
 * observers receive those events only while no read is running, no request is pending and the
 * screen is not paused. openReader starts a TachographInterface that reports progress, errors and
 * card-owner data back through subjects subscribed in init, and a finished read becomes an
 * UploadData on uploadDataSubject. The network calls set requestPending, so USB events are also
 * held back while a request is in flight.
 */
package app.card.viewmodel

import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.ViewModel
import app.preferences.UserPreferences
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.upload.Driver
import com.cyvavan.app.models.upload.UploadDDDResponse
import com.cyvavan.app.models.upload.UploadDDDStatusResponse
import com.cyvavan.app.models.user.UserStatusObjectResponse
import com.cyvavan.app.reader.ReaderInterface
import com.cyvavan.app.reader.TachographInterface
import com.cyvavan.app.usb.CardLocationException
import com.cyvavan.app.usb.CardOwnerData
import app.network.DddUploadApi
import app.network.DriverRequest
import app.network.UserApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.addTo
import util.clean
import java.io.File

/**
 * Both APIs are supplied by the caller. All stream subscriptions made here are owned by
 * disposables and end in onCleared.
 */
class CardDownloadViewModel(
    private val cardDownloadDao: DddUploadApi,
    private val usersDao: UserApi
) : ViewModel() {

    /**
     * Set to true only after openReader has started the tachograph. The card-owner and error
     * handlers set it back to false on the main thread.
     */
    private var readerActive = false
    /**
     * Set when any network method is called, not when it is subscribed. Each call clears it on
     * error or disposal, and fetchUserStatus also clears it on success. Otherwise it changes only
     * through setRequestPending.
     */
    private var requestPending = false
    private var paused = false

    /**
     * This subject and the next two are handed to TachographInterface, which pushes reader
     * progress, owner data and errors into them.
     */
    private val readerStatusSubject = PublishSubject.create<Int>()
    private val cardOwnerSubject = PublishSubject.create<Pair<CardOwnerData, String?>>()
    private val errorSubject = PublishSubject.create<Pair<Exception, String?>>()
    private val uploadDataSubject = PublishSubject.create<DddUploadApi.UploadData>()
    private val uploadIdSubject = PublishSubject.create<Long>()
    private val driverSubject = PublishSubject.create<Driver>()
    private val disposables = CompositeDisposable()

    private var reader: ReaderInterface? = null
    private var dddFilePath: String? = null
    private var tachograph: TachographInterface? = null

    /**
     * Overwritten by each attached device. After attachConnectedDevices with several devices, it
     * describes the last one in the map's iteration order.
     */
    var usbInfo: DriverRequest.ReaderInfo? = null
        private set
    var cardNumber: String? = null
        private set
    var lastTimestamp: Long = 0

    private val intentSubject = PublishSubject.create<Intent>()
    private val usbPermissionSubject = PublishSubject.create<UsbDevice>()
    private val usbDeniedSubject = PublishSubject.create<UsbDevice>()
    private val usbAttachedSubject = PublishSubject.create<UsbDevice>()
    private val usbDetachedSubject = PublishSubject.create<Any>()
    private val refreshSubject = PublishSubject.create<Any>()
    private val progressSubject = PublishSubject.create<Int>()
    private val errorLogSubject = PublishSubject.create<Pair<Exception, String?>>()

    init {
        // Re-emits reader progress on the main thread so the screen can observe it through
        // getProgressSubject.
        readerStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress ->
                progressSubject.onNext(progress)
            }
            .addTo(disposables)

        // Once the card has been read, hand the downloaded file over for upload
        cardOwnerSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (cardOwnerData, cardFileName) ->
                readerActive = false
                // The first of three guards that all post the same error: no stored file path, or
                // an empty driver file name from the card.
                if (dddFilePath.isNullOrEmpty() || cardOwnerData.getDriverFileName().isEmpty()) {
                    postError(CardLocationException(), cardFileName)
                    return@subscribe
                }

                // A path that clean() reduces to an empty string is rejected as well. The
                // return@subscribe skips pushUploadData for that event only.
                val uploadData = dddFilePath?.clean()?.let { path ->
                    if (path.isEmpty()) {
                        postError(CardLocationException(), cardFileName)
                        return@subscribe
                    } else {
                        DddUploadApi.UploadData(path, cardFileName)
                    }
                } ?: run {
                    postError(CardLocationException(), cardFileName)
                    return@subscribe
                }

                pushUploadData(uploadData)
            }
            .addTo(disposables)

        // Reader errors end the read session before they are reported, so observeErrors, which
        // drops errors while readerActive is set, can pass them on.
        errorSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (exception, cardFileName) ->
                readerActive = false
                postError(exception, cardFileName)
            }
            .addTo(disposables)
    }

    /**
     * The Single is converted to an Observable so that callers can chain it with the other upload
     * streams. A successful response leaves requestPending set here, and callers clear it with
     * setRequestPending.
     */
    fun uploadDddData(key: String, data: DddUploadApi.UploadData): Observable<UploadDDDResponse> {
        requestPending = true
        return cardDownloadDao.uploadDddFile(key, data).toObservable()
            .doOnError { requestPending = false }
            .doOnDispose { requestPending = false }
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun setRequestPending(requestPending: Boolean) {
        this.requestPending = requestPending
    }

    /**
     * The three steps open, on and init must succeed before the tachograph gets the reader. Any
     * exception is posted, and readerActive stays false. The reader field keeps the new instance
     * even when opening fails.
     */
    fun openReader(usbManager: UsbManager, usbDevice: UsbDevice, filePath: File, userPreferences: UserPreferences) {
        val statusSubject = PublishSubject.create<Boolean>()
        val readerInterface = ReaderInterface(userPreferences, usbManager, usbDevice, statusSubject)
        reader = readerInterface

        try {
            readerInterface.apply {
                open()
                on()
                init()
            }

            // The file is always named TACHO.DDD inside filePath. The path is stored before the
            // constructor below reads it with !!, so that call cannot fail on null.
            val dddFile = File(filePath, "TACHO.DDD")
            dddFilePath = dddFile.absolutePath

            // Falls back to an empty card number when none is stored, and keeps the value in the
            // public cardNumber property.
            val cardNumber = userPreferences.getString(
                "driver_card_number",
                ""
            ).also { this.cardNumber = it }
            val debugMode = userPreferences.getInt("debug_mode", 0)

            tachograph = TachographInterface(
                cardNumber,
                debugMode,
                readerStatusSubject,
                errorSubject,
                cardOwnerSubject,
                dddFilePath!!,
                readerInterface
            ).also {
                // readerActive is set only after start() returns. If start throws, the catch block
                // posts the error instead.
                it.start()
            }

            readerActive = true
        } catch (e: Exception) {
            postError(e)
        }
    }

    fun observeIntents(): Observable<Intent> =
        intentSubject.subscribeOn(
            Schedulers.io()
        ).filter { !readerActive || !requestPending || !paused }

    fun getDriverSubject(): Observable<Driver> = driverSubject

    /**
     * Like uploadDddData, this sets the flag at call time and leaves it set on success.
     */
    fun fetchUploadStatus(key: String, uploadId: Long): Observable<UploadDDDStatusResponse> {
        requestPending = true
        return cardDownloadDao.getUploadStatus(key, uploadId).toObservable()
            .doOnError { requestPending = false }
            .doOnDispose { requestPending = false }
    }

    /**
     * singleOrError fails if getUserStatus completes without a value or emits more than one. The
     * request runs on the io scheduler.
     */
    fun fetchUserStatus(key: String): Single<UserStatusObjectResponse> {
        requestPending = true
        return usersDao.getUserStatus(key).singleOrError()
            .subscribeOn(
                Schedulers.io()
            ).doOnError { requestPending = false }
            .doOnSuccess { requestPending = false }
            .doOnDispose { requestPending = false }
    }

    fun getRefreshSubject(): Observable<Any> = refreshSubject

    /**
     * Each name part is uppercased on its own and joined with one space, so name "ab" with surname
     * "cd" gives "AB CD".
     */
    fun formatDriverName(driver: Driver): String {
        val firstName = driver.name?.uppercase()
        val lastName = driver.surname?.uppercase()
        return "$firstName $lastName"
    }

    /**
     * A permission grant is dropped if any of the three flags is set. Subscribed at once, as are the
     * other subjects that the screen's start and the read feed: a subject drops what it gets
     * before a subscription on an io thread is in place.
     */
    fun observeUsbPermission(): Observable<UsbDevice> = usbPermissionSubject
        .subscribeOn(
            Schedulers.trampoline()
        )
        .filter { !readerActive }
        .filter { !requestPending }
        .filter { !paused }

    /**
     * The permission branch is synchronized on the view model. A granted intent without a device
     * is ignored. A denied intent must carry a device, or the !! throws.
     */
    fun handleUsbIntent(intent: Intent) {
        when (intent.action) {
            "com.cyvavan.app.USB_PERMISSION" -> synchronized(this) {
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    device?.apply {
                        onUsbPermissionGranted(this)
                    }
                } else {
                    onUsbPermissionDenied(device!!)
                }
            }
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                onUsbAttached(device!!)
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                onUsbDetached()
            }
        }
    }

    /**
     * Treats every device already plugged in as if it had just been attached, so usbInfo and the
     * attached stream are filled at once.
     */
    fun attachConnectedDevices(deviceList: HashMap<String, UsbDevice>?) {
        deviceList?.toList()?.forEach { (_, device) ->
            onUsbAttached(device)
        }
    }

    fun observeUploadData(): Observable<DddUploadApi.UploadData> = uploadDataSubject
        .subscribeOn(
            Schedulers.trampoline()
        )

    fun getUploadIdSubject(): Observable<Long> = uploadIdSubject

    fun getDddFilePath(): String? = dddFilePath

    /**
     * Errors posted while any flag is set never reach this observer. postError has still reported
     * them to Slack by then.
     */
    fun observeErrors(): Observable<Pair<Exception, String?>> =
        errorLogSubject.subscribeOn(
            Schedulers.trampoline()
        ).filter { !readerActive }
            .filter { !requestPending }
            .filter { !paused }

    fun isPaused(): Boolean = paused

    fun isRequestPending(): Boolean = requestPending

    fun observeAttachedDevices(): Observable<UsbDevice> =
        usbAttachedSubject.subscribeOn(
            Schedulers.trampoline()
        ).filter { !readerActive }
            .filter { !requestPending }
            .filter { !paused }

    fun observeDeniedDevices(): Observable<UsbDevice> =
        usbDeniedSubject.subscribeOn(
            Schedulers.trampoline()
        ).filter { !readerActive }
            .filter { !requestPending }
            .filter { !paused }

    /**
     * Exposes the subject itself, so holders can also push values into it.
     */
    fun getProgressSubject(): PublishSubject<Int> = progressSubject

    fun submitDriver(driver: Driver) {
        driverSubject.onNext(driver)
    }

    fun refresh(any: Any) {
        refreshSubject.onNext(any)
    }

    /**
     * Reports to Slack before emitting, so the report happens even when observeErrors filters the
     * error out.
     */
    fun postError(error: Exception, cardLog: String? = null) {
        SlackErrorReporter.reportThrowable(error)
        errorLogSubject.onNext(Pair(error, cardLog))
    }

    /**
     * Ends the init subscriptions. Streams returned to callers are disposed by whoever subscribed
     * to them.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onUsbPermissionDenied(usbDevice: UsbDevice) {
        usbDeniedSubject.onNext(usbDevice)
    }

    fun submitUploadId(uploadId: Long) {
        uploadIdSubject.onNext(uploadId)
    }

    fun postIntent(intent: Intent) {
        intentSubject.onNext(intent)
    }

    fun onUsbPermissionGranted(usbDevice: UsbDevice) {
        usbPermissionSubject.onNext(usbDevice)
    }

    /**
     * Fed by detach events, not by refreshSubject. A detach that happens while any flag is set
     * never triggers a refresh for this observer.
     */
    fun observeRefreshes(): Observable<Any> =
        usbDetachedSubject.subscribeOn(
            Schedulers.io()
        ).filter { !readerActive }
            .filter { !requestPending }
            .filter { !paused }

    /**
     * usbInfo is updated before the emit, so observers of the attached stream read the new
     * device's info.
     */
    private fun onUsbAttached(usbDevice: UsbDevice) {
        usbInfo = DriverRequest.ReaderInfo(
            usbDevice.manufacturerName,
            usbDevice.productName,
            usbDevice.productId,
            usbDevice.vendorId
        )
        usbAttachedSubject.onNext(usbDevice)
    }

    private fun onUsbDetached() {
        usbDetachedSubject.onNext(Any())
    }

    /**
     * Called only from the card-owner handler, once all path checks have passed.
     */
    private fun pushUploadData(uploadData: DddUploadApi.UploadData) {
        uploadDataSubject.onNext(uploadData)
    }
}

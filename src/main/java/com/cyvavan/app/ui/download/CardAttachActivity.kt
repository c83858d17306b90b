/*
 * Runs a card-reader screen: a list whose image, instruction text and download button switch
 * between a card-absent and a card-present look. USB attach, detach and permission broadcasts
 * reach UsbReceiver, which leads through requestUsbPermission to openReader. openReader builds a
 * ReaderInterface and hands it readerStateSubject, whose values onStart routes to updateCardState
 * on the main thread. The download button emits on insertedSubject, which starts
 * CardDownloadActivity once storage permission is held, or else asks for it under request code
 * 954. The subject subscriptions last from onStart to onStop, and the receiver from onCreate to
 * onDestroy.
 */
package com.cyvavan.app.ui.download

import adapters.ItemAdapter
import android.Manifest
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.reader.ReaderInterface
import app.core.SessionReset
import app.core.productUrl
import app.databinding.RecyclerBinding
import extensions.ExternalLinks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import extensions.setActionBarTitle
import extensions.supportsFullDeviceName
import app.ui.item.ButtonItem2
import app.ui.item.ImageItem
import app.ui.item.InstructionItem
import app.ui.item.StringResItem
import app.ui.list.BindableItem

class CardAttachActivity: AppUpdateActivity() {

    private lateinit var binding: RecyclerBinding

    /**
     * Last value passed to updateCardState, which compares it with the new value before swapping
     * the image on the inserted path.
     */
    private var cardInserted: Boolean = false
    /**
     * At most one reader is open: openReader closes the previous one before replacing it. It is
     * null before the first open, after a failed open and after onDestroy.
     */
    private var reader: ReaderInterface?= null
    private val disposables = CompositeDisposable()
    /**
     * The download button's click stream; updateCardState sets it as the button's listener again
     * on each enable or disable.
     */
    private val insertedSubject = PublishSubject.create<Any>()
    /**
     * Its onStart subscription opens productUrl() in an external link.
     */
    private val removedSubject = PublishSubject.create<Any>()
    /**
     * Handed to each ReaderInterface; onStart forwards its values to updateCardState.
     */
    private val readerStateSubject = PublishSubject.create<Boolean>()

    private val adapter by lazy { ItemAdapter<BindableItem>() }

    private val userPreferencesProvider by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }

    private val filePreferencesProvider by lazy {
        App.instance.filePreferencesComponent.filePreferences()
    }

    private val applicationPreferencesProvider by lazy {
        App.instance.applicationPreferencesComponent.dismissPreferences()
    }

    private val usbManagerProvider by lazy {
        getSystemService(Context.USB_SERVICE) as UsbManager
    }


    private val usbReceiverProvider by lazy {
        UsbReceiver()
    }

    /**
     * Starts true, so broadcasts that arrive before the first onResume are handled.
     */
    private var resumed = true
    /**
     * Set by requestUsbPermission so the result broadcast still gets through while the system
     * permission dialog has paused the activity.
     */
    private var permissionRequested = false

    private inner class UsbReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // broadcasts are ignored while paused, unless a USB permission request is pending
            if (!permissionRequested && !resumed) return

            // Any handled action clears the flag, not only the permission result.
            permissionRequested = false

            when (intent.action) {
                "com.cyvavan.app.USB_PERMISSION" -> synchronized(this) {
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

                    // A denied request shows the card-absent state; a grant with no device extra
                    // does nothing.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        usbDevice?.let {
                            openReader(it)
                        }
                    }
                    else {
                        runOnUiThread {
                            updateCardState(false)
                        }
                    }
                }
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    // The !! throws if the attach broadcast has no device extra.
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)!!
                    // If permission is already held, this opens the reader at once.
                    requestUsbPermission(usbDevice)
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    runOnUiThread {
                        updateCardState(false)
                    }
                }
            }
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, CardAttachActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The isKiosk extra picks the title and the menu, and each start of CardDownloadActivity
        // passes it on.
        if (intent.getBooleanExtra("isKiosk", false)) {
            supportActionBar?.title = getString(R.string.watermark_kiosk_mode)
        }
        else {
            supportActionBar?.setActionBarTitle(getString(R.string.toolbar_card_title))
        }

        // Shows a dialog on devices without USB host support; setup still goes on.
        showUsbHostWarning(packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Items must exist before any broadcast or reader callback reaches updateCardState.
        populateItems()

        registerUsbReceiver()

        // Handles a reader that was plugged in before launch, since no attach broadcast will
        // arrive for it.
        checkAttachedDevices()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (intent.getBooleanExtra("isKiosk", false)) {
            menuInflater.inflate(R.menu.menu_k, menu)
            true
        } else { super.onCreateOptionsMenu(menu) }
    }

    /**
     * Releases what onCreate set up: the reader and the receiver registered there.
     */
    override fun onDestroy() {
        super.onDestroy()
        reader?.close()
        reader = null
        unregisterReceiver(usbReceiverProvider)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.kiosk_menu_reset -> {
                // Only reachable in kiosk mode, where menu_k is inflated.
                SessionReset.resetSession(this, userPreferencesProvider, filePreferencesProvider, applicationPreferencesProvider)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // 954 matches requestStoragePermission; an empty result, as from a cancelled request, is
        // ignored.
        if (requestCode == 954 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(this, CardDownloadActivity::class.java)
                intent.putExtra("isKiosk", getIntent().getBooleanExtra("isKiosk", false))
                startActivity(intent)
            }
            else {
                // Above Android 9 the download starts even when the permission is denied, in line
                // with hasStoragePermission, which counts those versions as granted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    val intent = Intent(this, CardDownloadActivity::class.java)
                    intent.putExtra("isKiosk", getIntent().getBooleanExtra("isKiosk", false))
                    startActivity(intent)
                }
                else {
                    // On Android 9 and below a denial shows an indefinite Snackbar whose action
                    // opens this app's system settings page.
                    Snackbar.make(binding.container,
                        getString(R.string.storage_permission_explicit_required_text),
                        Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(ContextCompat.getColor(this, R.color.white))
                        .setAction(R.string.storage_permission_action_label) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            // Needed because the settings screen is started from the Snackbar
                            // action.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()

        // These subscriptions are made again on every start and added to disposables, which onStop
        // clears. insertedSubject is also the download button's clickListener.
        insertedSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both routes share the isKiosk pass-through; without permission, the download
                // waits for onRequestPermissionsResult.
                if (hasStoragePermission()) {
                    val intent = Intent(this, CardDownloadActivity::class.java)
                    intent.putExtra("isKiosk", getIntent().getBooleanExtra("isKiosk", false))
                    startActivity(intent)
                }
                else {
                    requestStoragePermission()
                }
            }
            .addTo(disposables)


        removedSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ExternalLinks.open(this, productUrl())
            }
            .addTo(disposables)

        readerStateSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateCardState(it)
            }
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * Walks every adapter item. The button changes only when its enabled flag differs from the new
     * state. On true, the image swaps only if cardInserted differs; on false, it is always reset.
     * The instruction is always rewritten and redrawn. Example: two true calls in a row leave the
     * button and image alone on the second and only redraw the instruction.
     */
    private fun updateCardState(inserted: Boolean) {
        when (inserted) {
            true -> {
                adapter.items.forEachIndexed { idx, item ->
                    if (item is ButtonItem2) {
                        if (inserted != item.isEnabled()) {
                            item.setEnabled(true)
                            item.setClickListener(insertedSubject)
                            adapter.notifyItemChanged(idx)
                        }
                    }
                    if (item is ImageItem) {
                        if (cardInserted != inserted) {
                            item.imageResId = R.drawable.ic_card_c
                            adapter.notifyItemChanged(idx)
                        }
                    }
                    if (item is InstructionItem) {
                        item.instructionResId = R.string.card_instruction_2
                        adapter.notifyItemChanged(idx)
                    }
                }
            }
            false -> {
                adapter.items.forEachIndexed { idx, item ->
                    if (item is ButtonItem2) {
                        if (inserted != item.isEnabled()) {
                            item.setEnabled(false)
                            item.setClickListener(insertedSubject)
                            adapter.notifyItemChanged(idx)
                        }
                    }
                    if (item is ImageItem) {
                        item.imageResId = R.drawable.ic_card_o
                        adapter.notifyItemChanged(idx)
                    }
                    if (item is InstructionItem) {
                        item.instructionResId = R.string.card_instruction_1
                        adapter.notifyItemChanged(idx)
                    }
                }
            }
        }

        // Updated after the loop, so the image check above saw the previous state.
        cardInserted = inserted
    }

    private fun hasStoragePermission(): Boolean {
        // Android 10 and above (SDK above 28) counts as granted without any check.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkAttachedDevices() {
        val deviceList = usbManagerProvider.deviceList
        // With several devices only the last one the map yields is used; an empty list does
        // nothing.
        val device = deviceList.values.lastOrNull()

        if (device != null) requestUsbPermission(device)
    }

    private fun populateItems() {
        adapter.add(StringResItem(R.string.driver_center_title))
        adapter.add(StringResItem(R.string.card_center_title))
        adapter.add(StringResItem(R.string.center_subtitle))
        adapter.add(ImageItem(R.drawable.ic_card_o))

        val downloadLabel = getString(R.string.download_files_button)
        // The button starts disabled until a card-present state arrives.
        adapter.add(ButtonItem2(downloadLabel, insertedSubject, false))

        adapter.add(InstructionItem(R.string.card_instruction_1))


        if (userPreferencesProvider.getBoolean("is_driver", false) &&
            userPreferencesProvider.hasFiles()) {
        }

        // One full refresh after all items are added.
        adapter.notifyDataSetChanged()
    }

    private fun showUsbHostWarning(hasFeature: Boolean) {
        if (!hasFeature) {
            AlertDialog.Builder(this)
                .setTitle(R.string.usb_host_required_title)
                .setMessage(getString(R.string.usb_host_required_no_support))
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun openReader(usbDevice: UsbDevice) {
        if (supportsFullDeviceName()) {
            // Joins device name, manufacturer and product with '|'; a null manufacturer or product
            // is written as the text "null" by the string template.
            val deviceName = "${usbDevice.deviceName}|${usbDevice.manufacturerName}|${usbDevice.productName}"
            filePreferencesProvider.putString("reader_info", deviceName)
        }
        else {
            filePreferencesProvider.putString("reader_info", usbDevice.deviceName)
        }

        // Closes any earlier reader so the device is not held twice.
        reader?.close()
        reader = ReaderInterface(userPreferencesProvider, usbManagerProvider, usbDevice, readerStateSubject)

        // On an open failure the reader is closed and dropped, and the card state is reset.
        try {
            // On an open failure the stack trace is printed before the cleanup below.
            reader!!.open()
        } catch (e: Exception) {
            e.printStackTrace()
            reader?.close()
            reader = null
            // runOnUiThread runs at once on the main thread, and posts otherwise.
            runOnUiThread {
                updateCardState(false)
            }
        }
    }

    private fun requestStoragePermission() {
        // Does nothing above Android 9; hasStoragePermission is true there, so this is not
        // reached.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // When the user has denied once before, the rationale Snackbar is shown and the
            // request waits for its OK.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Snackbar.make(
                    binding.container,
                    getString(R.string.storage_permission_explicit_rationale_text),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setActionTextColor(ContextCompat.getColor(this, R.color.white))
                    .setAction(R.string.ok) {
                        ActivityCompat.requestPermissions(this@CardAttachActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            954) }
                    .show()
            }
            else {
                ActivityCompat.requestPermissions(this@CardAttachActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    954)
            }
        }
    }

    private fun requestUsbPermission(usbDevice: UsbDevice) {
        if (!usbManagerProvider.hasPermission(usbDevice)) {
            // setPackage keeps the broadcast inside this app, and its action matches the
            // receiver's filter.
            val intent = Intent("com.cyvavan.app.USB_PERMISSION").setPackage(packageName)

            // FLAG_MUTABLE lets UsbManager add the device and granted extras that UsbReceiver
            // reads.
            usbManagerProvider.requestPermission(usbDevice, PendingIntent.getBroadcast(
                this, 0, intent, PendingIntent.FLAG_MUTABLE
            ))

            permissionRequested = true
        }
        else {
            // With permission already held, the reader opens directly and no broadcast follows.
            openReader(usbDevice)
        }
    }

    private fun registerUsbReceiver() {
        // Covers the three actions UsbReceiver handles.
        val filter = IntentFilter().apply {
            addAction("com.cyvavan.app.USB_PERMISSION")
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }

        // Not exported, so other apps cannot send to it; the permission result arrives through
        // this app's own PendingIntent.
        ContextCompat.registerReceiver(
            this,
            usbReceiverProvider,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
}

package util

import android.content.IntentFilter
import android.hardware.usb.UsbManager

/**
 * The broadcasts the card download screen listens to: the app's USB permission result and reader
 * attach and detach.
 */
fun usbIntentFilter(): IntentFilter = IntentFilter().apply {
    addAction("com.cyvavan.app.USB_PERMISSION")
    addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
    addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
}

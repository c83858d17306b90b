package extensions

import android.os.Build

/**
 * Whether UsbDevice reports its manufacturer and product names (API 21 and later).
 */
fun supportsFullDeviceName(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

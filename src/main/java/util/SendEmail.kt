package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app with a new message to [address]; nothing happens when there is no mail app.
 */
fun Context.sendEmail(address: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds the intents for contact entries. Each returns null when no installed app can handle the
 * intent, so callers can skip the launch.
 */
object IntentHelper {

    fun createEmailIntent(context: Context, email: String): Intent? =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).takeIf {
            it.resolveActivity(context.packageManager) != null
        }

    fun createPhoneIntent(context: Context, phone: String): Intent? =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.replace(" ", "")}")).takeIf {
            it.resolveActivity(context.packageManager) != null
        }
}

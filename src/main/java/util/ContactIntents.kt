package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that open an e-mail app or the dialer for a contact. Each returns null when the address
 * or number is blank or when no installed app can handle it, so callers start nothing.
 */
object ContactIntents {

    fun email(context: Context, address: String): Intent? =
        if (address.isBlank()) null
        else Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address.trim())).orNull(context)

    fun phone(context: Context, number: String): Intent? =
        if (number.isBlank()) null
        else Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number.trim()))).orNull(context)

    private fun Intent.orNull(context: Context): Intent? =
        if (resolveActivity(context.packageManager) != null) this else null
}

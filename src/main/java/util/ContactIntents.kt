package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that open an e-mail app or the dialer for a contact. Each returns null when the address
 * or number is blank, so callers start nothing. The intent is wrapped in a chooser, which always
 * resolves and tells the user when no installed app can handle it.
 */
object ContactIntents {

    fun email(context: Context, address: String): Intent? =
        if (address.isBlank()) null
        else Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address.trim())), null)

    fun phone(context: Context, number: String): Intent? =
        if (number.isBlank()) null
        else Intent.createChooser(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number.trim()))), null)
}

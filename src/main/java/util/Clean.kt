package util

import android.util.Base64
import java.io.File

/**
 * Reads the file at this path and returns its bytes as Base64 text (no line breaks), ready to be
 * posted as upload file data. A missing or unreadable file gives an empty string.
 */
fun String.clean(): String {
    val file = File(this)
    if (!file.isFile) return ""
    return try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        ""
    }
}

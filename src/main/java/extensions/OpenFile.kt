package extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Offers [file] (kept in the app's private files) to another app for viewing, through the app's
 * FileProvider ("<package>.fileprovider"). With no app able to open it, the chooser says so.
 */
fun Fragment.openFile(file: File) {
    val context = context ?: return
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val type = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, type)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(Intent.createChooser(intent, file.name))
    } catch (e: ActivityNotFoundException) {
    }
}

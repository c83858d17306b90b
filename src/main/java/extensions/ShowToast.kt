package extensions

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a toast with the string [resId] while the fragment is attached; otherwise nothing.
 */
fun Fragment.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.let { Toast.makeText(it, resId, duration).show() }
}

/** Shows [message] as a toast while [fragment] is attached. */
fun showToast(fragment: Fragment, message: String, duration: Int) {
    fragment.context?.let { Toast.makeText(it, message, duration).show() }
}

/** Shows the string [resId] as a toast while [fragment] is attached. */
@JvmName("showToastRes")
fun showToast(fragment: Fragment, @StringRes resId: Int, duration: Int) {
    fragment.context?.let { Toast.makeText(it, resId, duration).show() }
}

package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard through the InputMethodManager.
 */
object KeyboardUtil {

    /** Hides the keyboard from the activity's focused view (or its window when none has focus). */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view, activity)
    }

    @JvmStatic
    fun hide(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun hideKeyboard(view: View, context: Context?) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View, context: Context?) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view.requestFocus()
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

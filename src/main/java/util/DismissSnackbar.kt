package util

import com.google.android.material.snackbar.Snackbar

/**
 * Hides the snackbar if one is showing; null does nothing.
 */
fun dismissSnackbar(snackbar: Snackbar?) {
    snackbar?.dismiss()
}

package util

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

object DialogWindowUtil {

    /** Gives the dialog's window the drawable [backgroundRes] as background, once it has a window. */
    @JvmStatic
    fun setWindowBackground(dialog: DialogFragment, @DrawableRes backgroundRes: Int) {
        dialog.dialog?.window?.setBackgroundDrawableResource(backgroundRes)
    }
}

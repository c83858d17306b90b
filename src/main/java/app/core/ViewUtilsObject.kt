package app.core

import android.content.Context
import android.widget.CompoundButton
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout

/**
 * The view helpers of ViewUtils.kt under one object, for callers that write ViewUtils.x(...).
 */
object ViewUtils {

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp

    @JvmStatic
    fun tintProgressBar(progressBar: ProgressBar, context: Context?, colorRes: Int) =
        progressBar.tintProgressBar(context, colorRes)

    @JvmStatic
    fun hideEndIcons(vararg textInputLayouts: TextInputLayout) =
        app.core.hideEndIcons(*textInputLayouts)

    /** A null context (a detached fragment) leaves the buttons as they are. */
    @JvmStatic
    fun tintCheckBoxes(context: Context?, vararg buttons: CompoundButton) {
        if (context != null) app.core.tintCheckBoxes(context, arrayOf(*buttons))
    }
}

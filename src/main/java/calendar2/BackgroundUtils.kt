/*
 * Public wrappers that either clear a view's background or set it to the selection_corners
 * drawable, which DayViewHolder uses for start and end days.
 */
package calendar2

import com.cyvavan.app.R
import android.view.View
import androidx.core.content.ContextCompat

fun clearBackground(view: View) {
    view.resetBackground()
}

fun setDefaultBackground(view: View) {
    view.applyDefaultBackground()
}

private fun View.resetBackground() {
    background = null
}

private fun View.applyDefaultBackground() {
    background = ContextCompat.getDrawable(context, R.drawable.selection_corners)
}

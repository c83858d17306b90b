/*
 * Draws a divider drawable below every visible RecyclerView row, painted over the rows because it
 * runs in onDrawOver.
 */
package com.cyvavan.app.flaglists

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.R

class FlagDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The non-null assertion makes construction throw if the drawable cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            with(parent.getChildAt(i)) {
                // The divider starts below the row's bottom margin. For example, child bottom 200,
                // margin 8 and intrinsic height 2 give bounds 208 to 210 across the parent's
                // padded width.
                val top = bottom + (layoutParams as RecyclerView.LayoutParams).bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}

package com.cyvavan.app.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Swipe-to-refresh around a list that may sit deeper than the direct child: the pull starts a
 * refresh only once the RecyclerView inside cannot scroll up any further, so the list scrolls
 * (and overscrolls) first.
 */
class SwipeRefreshLayoutWithRecyclerViewOverscroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    override fun canChildScrollUp(): Boolean {
        val list = findRecyclerView(this) ?: return super.canChildScrollUp()
        return list.canScrollVertically(-1)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}

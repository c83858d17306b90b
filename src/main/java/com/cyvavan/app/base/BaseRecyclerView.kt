/*
 * Asks an OnLoadMoreListener for more data while the user scrolls near one end of the list. A
 * scroll listener added at construction checks the same conditions on every scroll callback: no
 * load is flagged, a listener is set, and the view has been touched. When loading from the top it
 * fires at adapter position 0 of the first child. Otherwise it fires when the last child's
 * position plus three reaches the item count.
 */
package com.cyvavan.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import listeners.OnLoadMoreListener

class BaseRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var isLoading = false
    private var loadFromTop = false

    private var onLoadMoreListener: OnLoadMoreListener? = null
    var mIsScrolling = false

    /**
     * Set by the first touch and never cleared here, so scrolls before any touch, such as those
     * during initial layout, do not request more data.
     */
    private var isTouched = false

    init {
        addScrollListener()
    }

    fun addScrollListener() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Set on every scroll callback and not cleared in this class.
                mIsScrolling = true

                if (!isLoading && onLoadMoreListener != null && isTouched) {
                    if (loadFromTop) {
                        val firstVisibleItem = getChildAdapterPosition(recyclerView.getChildAt(0))

                        if (firstVisibleItem == 0)
                            onLoadMoreListener!!.onLoadMore()
                    } else {
                        // request more a few items before the end is reached
                        val lastVisibleItem = getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1)) + 3
                        if (adapter != null && lastVisibleItem >= adapter?.itemCount ?: 0)
                            onLoadMoreListener!!.onLoadMore()
                    }
                }
            }
        })
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        isTouched = true
        return super.onTouchEvent(e)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        this.onLoadMoreListener = onLoadMoreListener
    }
}

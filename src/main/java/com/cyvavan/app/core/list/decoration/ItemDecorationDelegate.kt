/*
 * Per-type decoration contract: isForViewType takes an item's view type and position and says
 * whether the delegate applies, and decorate writes offsets into outRect.
 */
package com.cyvavan.app.core.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ItemDecorationDelegate {

    fun isForViewType(item: Int, position: Int): Boolean

    fun decorate(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    )
}

/*
 * Spaces out title rows in the list: isForViewType picks view type 1, and decorate sets only the
 * top and bottom offsets of that item's rect, 24 dp above and 16 dp below.
 */
package com.cyvavan.app.features.changepassword.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate

class TitleDecorationDelegate : ItemDecorationDelegate {

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setOnly(
            top = ViewUtils.dpToPx(24),
            bottom = ViewUtils.dpToPx(16)
        )
    }

    // 1 is the item id of TitleItem
    override fun isForViewType(item: Int, position: Int) = (item == 1)
}

/*
 * Sets spacing around one kind of row in a RecyclerView: isForViewType picks the row by its view
 * type, then decorate writes that row's offsets into outRect.
 */
package com.cyvavan.app.features.deleteaccount.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import app.core.dp

class ButtonDecorationDelegate : ItemDecorationDelegate {

    override fun isForViewType(item: Int, position: Int): Boolean {
        // Only view type 5 matches, and position is ignored.
        return item == 5
    }

    override fun decorate(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.setOnly(
            bottom = 16.dp,
            top = 24.dp
        )
    }
}

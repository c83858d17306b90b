/*
 * Sets spacing for rows of view type 1 in a RecyclerView: isForViewType selects them and decorate
 * fills outRect through setOnly.
 */
package com.cyvavan.app.features.deleteaccount.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import app.core.dp

class TitleDecorationDelegate : ItemDecorationDelegate {

    override fun isForViewType(item: Int, position: Int): Boolean {
        // Only view type 1 matches, and position is ignored.
        return item == 1
    }

    override fun decorate(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // These are the same top 24.dp and bottom 16.dp as the view type 5 decoration, so both
        // kinds of row get equal spacing.
        outRect.setOnly(
            bottom = 16.dp,
            top = 24.dp
        )
    }
}

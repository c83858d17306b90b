/*
 * Sets spacing for rows of view type 3 in a RecyclerView: isForViewType selects them and decorate
 * fills outRect through setSymmetric.
 */
package com.cyvavan.app.features.deleteaccount.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setSymmetric
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import app.core.dp

class DescriptionDecorationDelegate : ItemDecorationDelegate {

    override fun isForViewType(item: Int, position: Int): Boolean {
        // Position is not used, so every row of type 3 gets the same offsets.
        return item == 3
    }

    override fun decorate(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the vertical value, 16.dp, is passed.
        outRect.setSymmetric(
            vertical = 16.dp
        )
    }
}

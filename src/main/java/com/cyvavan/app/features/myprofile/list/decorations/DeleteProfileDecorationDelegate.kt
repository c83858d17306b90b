/*
 * Item decoration that adds a 16 dp top offset, converted to pixels, only to rows whose view type
 * is DELETE_PROFILE_TYPE (801). This separates the delete row from the entries above it.
 */
package com.cyvavan.app.features.myprofile.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.myprofile.list.MyProfileAdapter

internal class DeleteProfileDecorationDelegate : ItemDecorationDelegate {

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setOnly(
            top = ViewUtils.dpToPx(16)
        )
    }

    /**
     * The first argument is a view-type number, not an item. Position is ignored, so every 801 row
     * is offset wherever it sits.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == MyProfileAdapter.ViewType.DELETE_PROFILE_TYPE
    }

}

/*
 * Spaces title rows in the profile details list with 24dp above and 16dp below.
 */
package com.cyvavan.app.features.profiledetails.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter
import app.core.ViewUtils

class TitleDecorationDelegate : ItemDecorationDelegate {
    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setOnly(top = ViewUtils.dpToPx(24), bottom = ViewUtils.dpToPx(16))
    }

    /**
     * Matches on the view type alone; position is unused, so the first title gets the same 24dp
     * top gap as later ones.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == ProfileDetailsAdapter.ViewType.TITLE_TYPE
    }
}

/*
 * Adds 16dp of vertical spacing around button rows in the profile details list.
 */
package com.cyvavan.app.features.profiledetails.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setSymmetric
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter
import app.core.ViewUtils

class ButtonDecorationDelegate : ItemDecorationDelegate {
    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setSymmetric(vertical = ViewUtils.dpToPx(16))
    }

    /**
     * The item argument is a view type, not a position; position is ignored, so every button row
     * gets the same spacing.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == ProfileDetailsAdapter.ViewType.BUTTON_TYPE
    }
}

/*
 * Adds space below driver info rows only. isForViewType matches DRIVER_PROFILE_INFO_TYPE, and
 * decorate passes just a bottom value of dpToPx(16) to setOnly.
 */
package com.cyvavan.app.features.profile.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.profile.list.ProfileAdapter
import app.core.ViewUtils

class DriverProfileDecorationDelegate : ItemDecorationDelegate {
    /**
     * item is the adapter view type, not a list item, and position is ignored, so every driver
     * info row gets the same spacing.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == ProfileAdapter.ViewType.DRIVER_PROFILE_INFO_TYPE
    }

    override fun decorate(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.setOnly(
            bottom = ViewUtils.dpToPx(16)
        )
    }
}

/*
 * Adds space below company info rows only. isForViewType matches COMPANY_PROFILE_VIEW_TYPE, and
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

class CompanyProfileDecorationDelegate : ItemDecorationDelegate {
    /**
     * item here is the adapter view type, not a list item, and position plays no part in the
     * match.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == ProfileAdapter.ViewType.COMPANY_PROFILE_VIEW_TYPE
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

/*
 * Gives the first input row of the company details list a top value of 16dp, converted to pixels.
 * The row is chosen only by the adapter's FIRST_INPUT_TYPE view type.
 */
package com.cyvavan.app.features.companydetails.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter

class FirstInputDecorationDelegate : ItemDecorationDelegate {

    /**
     * The position argument is unused.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == CompanyDetailsAdapter.ViewType.FIRST_INPUT_TYPE
    }

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setOnly(
            top = ViewUtils.dpToPx(16)
        )
    }
}

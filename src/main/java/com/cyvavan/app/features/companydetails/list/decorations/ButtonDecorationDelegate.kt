/*
 * Adds spacing to button rows in the company details list. Any view whose type equals the
 * adapter's BUTTON_TYPE gets a horizontal value of 16dp, converted to pixels on each call.
 */
package com.cyvavan.app.features.companydetails.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setSymmetric
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter

class ButtonDecorationDelegate : ItemDecorationDelegate {

    /**
     * The position is ignored, and only the view type decides.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == CompanyDetailsAdapter.ViewType.BUTTON_TYPE
    }

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setSymmetric(
            horizontal = ViewUtils.dpToPx(16)
        )
    }
}

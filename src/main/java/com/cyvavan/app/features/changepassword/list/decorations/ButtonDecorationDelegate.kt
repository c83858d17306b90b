/*
 * Adds vertical spacing around button rows: isForViewType picks items whose view type is 3, and
 * decorate fills that item's offset rect with 16 dp applied symmetrically to the top and bottom.
 */
package com.cyvavan.app.features.changepassword.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setSymmetric
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate

class ButtonDecorationDelegate : ItemDecorationDelegate {

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setSymmetric(vertical = ViewUtils.dpToPx(16))
    }

    // 3 is the item id of ButtonItem
    override fun isForViewType(item: Int, position: Int) = (item == 3)
}

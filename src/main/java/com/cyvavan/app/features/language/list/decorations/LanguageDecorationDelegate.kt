/*
 * Gives every language row a one-dp gap below it; other view types get no offset from this
 * delegate.
 */
package com.cyvavan.app.features.language.list.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import com.cyvavan.app.core.extensions.setOnly
import com.cyvavan.app.core.list.decoration.ItemDecorationDelegate
import com.cyvavan.app.features.language.list.LanguageAdapter

class LanguageDecorationDelegate : ItemDecorationDelegate {
    /**
     * Matches on view type alone; the position is ignored.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return item == LanguageAdapter.ViewType.LANGUAGE_VIEW_TYPE
    }

    override fun decorate(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom offset is passed, converted from 1 dp to pixels for the screen density.
        outRect.setOnly(bottom = ViewUtils.dpToPx(1))
    }
}

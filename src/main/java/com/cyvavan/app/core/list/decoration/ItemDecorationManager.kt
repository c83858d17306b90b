/*
 * RecyclerView decoration that builds each child's offsets from registered delegates. For each
 * child it reads the adapter position and view type. Every delegate whose isForViewType accepts
 * them then writes into outRect, in ascending key order, so a later match can overwrite values set
 * by an earlier one. A child with no adapter position, or a list with no adapter, keeps the zeroed
 * offsets that super sets.
 */
package com.cyvavan.app.core.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationManager : RecyclerView.ItemDecoration() {

    private val delegates = SparseArrayCompat<ItemDecorationDelegate>()

    /**
     * Putting a second delegate under an existing key replaces the first; keys only order the
     * delegates, since matching is done by isForViewType.
     */
    fun addDelegate(viewType: Int, delegate: ItemDecorationDelegate): ItemDecorationManager =
        apply { delegates.put(viewType, delegate) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (view.layoutParams is RecyclerView.LayoutParams) {
            val params = view.layoutParams as RecyclerView.LayoutParams

            val position: Int? = params.absoluteAdapterPosition

            if (position == null || position < 0) return

            val adapter = parent.adapter ?: return
            val viewHolderType = adapter.getItemViewType(position)

            for (i in 0 until delegates.size()) {
                val delegate = delegates.valueAt(i)
                delegate.takeIf { it.isForViewType(viewHolderType, position) }
                    ?.decorate(outRect, view, parent, state)
            }
        }
    }
}

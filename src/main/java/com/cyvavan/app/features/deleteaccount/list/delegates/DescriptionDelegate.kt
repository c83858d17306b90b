/*
 * Renders a DescriptionItem as a list row. isForViewType accepts an item only when it is a
 * DescriptionItem, and onCreateViewHolder inflates description_item_view. onBindViewHolder then
 * hands the item to the holder, which resolves its string resource into the single TextView.
 */
package com.cyvavan.app.features.deleteaccount.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.deleteaccount.list.items.DescriptionItem

/**
 * Description delegate.
 */
class DescriptionDelegate : AbsListItemAdapterDelegate<DescriptionItem, DisplayableItem, DescriptionDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is DescriptionItem
    }

    override fun onBindViewHolder(
        item: DescriptionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind resets the text in full.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The parent supplies layout params, while attachToRoot false leaves attaching the row to
        // the RecyclerView.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.description_item_view, parent, false)
        )
    }

    /**
     * View holder for description item.
     *
     * @param itemView View of item.
     */
    class ViewHolder(itemView: View) : BindableHolder<DescriptionItem>(itemView) {

        private val description: TextView = itemView.findViewById(R.id.description)

        override fun bind(item: DescriptionItem) {
            description.text = itemView.context.getString(item.descriptionId)
        }
    }
}

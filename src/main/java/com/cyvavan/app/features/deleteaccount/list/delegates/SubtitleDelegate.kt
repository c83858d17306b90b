/*
 * Renders a SubtitleItem as a list row. The adapter asks isForViewType, then onCreateViewHolder
 * inflates subtitle_delete_account_item_view. onBindViewHolder passes the item to the holder,
 * which looks up its string resource and sets it on the subtitle TextView.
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
import com.cyvavan.app.features.deleteaccount.list.items.SubtitleItem

/**
 * Delegate for subtitle section.
 */
class SubtitleDelegate : AbsListItemAdapterDelegate<SubtitleItem, DisplayableItem, SubtitleDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is SubtitleItem
    }

    override fun onBindViewHolder(
        item: SubtitleItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflating with parent but attachToRoot false takes layout params from the RecyclerView
        // and leaves the attach to it.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.subtitle_delete_account_item_view, parent, false)
        )
    }

    /**
     * View holder for subtitle item.
     *
     * @param itemView View of item.
     */
    class ViewHolder(itemView: View) : BindableHolder<SubtitleItem>(itemView) {

        private val subtitle: TextView = itemView.findViewById(R.id.subtitle)

        override fun bind(item: SubtitleItem) {
            // subtitleId must name a string resource, or getString throws.
            subtitle.text = itemView.context.getString(item.subtitleId)
        }
    }
}

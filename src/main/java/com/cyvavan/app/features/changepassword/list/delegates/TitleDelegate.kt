/*
 * Renders TitleItem entries as a single text view in a delegate-based RecyclerView adapter. The
 * item is matched by its class, its holder is inflated from list_title_item, and bind turns the
 * item's string resource into the text.
 */
package com.cyvavan.app.features.changepassword.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.items.TitleItem

class TitleDelegate :
    AbsListItemAdapterDelegate<TitleItem, DisplayableItem, TitleDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int) =
        (item is TitleItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_title_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: TitleItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<TitleItem>(itemView) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)

        override fun bind(item: TitleItem) {
            // The id is resolved through the row's own context at bind time, so the text follows
            // that context's resources and locale.
            titleTextView.text = itemView.context.getString(item.titleId)
        }
    }
}

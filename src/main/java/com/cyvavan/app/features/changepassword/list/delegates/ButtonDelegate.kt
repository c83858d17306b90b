/*
 * Renders ButtonItem entries from a list_button_item layout in a delegate-based RecyclerView
 * adapter. The item is matched by its class, and its holder copies the title, enabled state and
 * click callback onto the button.
 */
package com.cyvavan.app.features.changepassword.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.items.ButtonItem

class ButtonDelegate :
    AbsListItemAdapterDelegate<ButtonItem, DisplayableItem, ButtonDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int) =
        (item is ButtonItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_button_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: ButtonItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    class ViewHolder(
        itemView: View
    ) : BindableHolder<ButtonItem>(itemView) {

        private val button: Button = itemView.findViewById(R.id.button)
        private var action: (() -> Unit)? = null

        init {
            // The listener is set once per holder and reads action only at click time. A recycled
            // holder rebound to another item therefore runs that item's callback, and while action
            // is null a click does nothing.
            button.setOnClickListener { action?.invoke() }
        }

        override fun bind(item: ButtonItem) {
            action = item.action
            button.text = itemView.context.getString(item.titleId)
            button.isEnabled = item.isEnabled
        }
    }
}

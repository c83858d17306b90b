/*
 * Shows a CompanyDeleteAccountItem as one list row in an adapter-delegates list: isForViewType
 * claims the item by its type, onCreateViewHolder inflates the row layout, and onBindViewHolder
 * passes the item to the ViewHolder. On each bind, the holder copies the item's callback and
 * support email into its own fields. A click listener set once at creation reads those fields, so
 * a recycled row reports the email of the item it shows now.
 */
package com.cyvavan.app.features.deleteaccount.list.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.deleteaccount.list.items.CompanyDeleteAccountItem

/**
 * Delegate for delete account section.
 */
class CompanyDeleteAccountDelegate :
    AbsListItemAdapterDelegate<CompanyDeleteAccountItem, DisplayableItem, CompanyDeleteAccountDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is CompanyDeleteAccountItem
    }

    override fun onBindViewHolder(
        item: CompanyDeleteAccountItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.company_delete_account_item_view, parent, false)
        )
    }

    /**
     * View holder for delete account item.
     *
     * @param itemView View of item.
     */
    class ViewHolder(itemView: View) : BindableHolder<CompanyDeleteAccountItem>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val supportEmail: TextView = itemView.findViewById(R.id.supportEmail)
        /**
         * Both fields start null, so a click before the first bind does nothing.
         */
        private var action: ((String) -> Unit)? = null
        private var email: String? = null

        init {
            supportEmail.setOnClickListener {
                // The callback runs only when both email and action are set, and item.action is a
                // nullable var that may still be null when bound.
                email?.let { email ->
                    action?.invoke(email)
                }
            }
        }

        override fun bind(item: CompanyDeleteAccountItem) {
            // The function reference is copied at bind time, so a later change to item.action is
            // not seen until the row is bound again.
            action = item.action
            email = item.supportEmail
            itemView.context.let { context ->
                title.text = context.getString(item.titleId)

                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        item.iconId
                    )
                )

                // The description resource is formatted with the trademark name string as its one
                // argument.
                description.text = context.getString(
                    item.descriptionId, context.getString(R.string.tachomanager_trademark_name)
                )

                supportEmail.text = item.supportEmail
            }
        }
    }
}

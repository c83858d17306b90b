/*
 * Renders one tappable profile destination row. Any ProfileDestinationItem is matched by type and
 * inflated from profile_destination. Its icon and title come from resource ids on the destination,
 * and tapping the row passes the destination's kind to its action callback.
 */
package com.cyvavan.app.features.profile.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.list.items.ProfileDestinationItem
import com.cyvavan.app.features.profile.model.ProfileDestination

class ProfileDestinationDelegate :
    AbsListItemAdapterDelegate<ProfileDestinationItem, DisplayableItem, ProfileDestinationDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is ProfileDestinationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_destination, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: ProfileDestinationItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        return holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<ProfileDestinationItem>(itemView) {
        /**
         * action and kind hold whatever the last bind supplied. They stay null until the first
         * bind.
         */
        private var action: ((ProfileDestination.Kind) -> Unit)? = null
        private var kind: ProfileDestination.Kind? = null
        private val containerLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_destination)
        private val iconImageView = itemView.findViewById<ImageView>(R.id.iv_destination_icon)
        private val titleTextView = itemView.findViewById<TextView>(R.id.tv_destination_label)

        /**
         * The click listener is attached once, when the holder is created, and reads the fields
         * only at click time. A recycled holder therefore triggers the destination it currently
         * shows, not the one it was built for.
         */
        init {
            containerLayout.setOnClickListener {
                // Copying the mutable properties into locals lets the null check smart-cast them.
                // A click that arrives before the first bind does nothing.
                val kind = kind
                val action = action

                if (kind != null && action != null) {
                    action.invoke(kind)
                }
            }
        }

        /**
         * action and kind are replaced together on each bind, so the listener never pairs one
         * destination's action with another's kind.
         */
        override fun bind(item: ProfileDestinationItem) {
            action = item.destination.action
            kind = item.destination.kind
            iconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    item.destination.iconId
                )
            )
            // titleId and iconId are resource ids, resolved against the row view's context.
            titleTextView.text = itemView.context.getString(item.destination.titleId)
        }
    }
}

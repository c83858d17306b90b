/*
 * Shows a graph configuration row in the settings list. The adapter asks isForViewType, inflates
 * adapter_settings_destination once per holder, and calls bind for each item shown. The holder
 * keeps the bound item's destination and action in fields. The click listener, set once in init,
 * passes the most recently bound destination to the most recently bound action.
 */
package com.cyvavan.app.features.settings.list.delegates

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
import com.cyvavan.app.features.settings.list.items.SettingsGraphConfigurationItem
import com.cyvavan.app.features.settings.models.SettingsDestination

class SettingsGraphConfigurationDelegate :
    AbsListItemAdapterDelegate<SettingsGraphConfigurationItem, DisplayableItem, SettingsGraphConfigurationDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean = item is SettingsGraphConfigurationItem

    override fun onBindViewHolder(
        item: SettingsGraphConfigurationItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.adapter_settings_destination, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : BindableHolder<SettingsGraphConfigurationItem>(itemView) {

        private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.destination_container)
        private val iconImageView: ImageView = itemView.findViewById(R.id.destination_icon_image_view)
        private val titleTextView: TextView = itemView.findViewById(R.id.destination_title_text_view)

        /**
         * Both fields stay null until the first bind, so a click before then does nothing.
         */
        private var action: ((SettingsDestination) -> Unit)? = null
        private var settingsDestination: SettingsDestination? = null

        init {
            // Reads the fields at click time instead of capturing an item, because a recycled
            // holder is rebound to other items.
            containerLayout.setOnClickListener {
                val nonNullDestination = settingsDestination
                nonNullDestination?.let { action?.invoke(it) }
            }
        }

        /**
         * Overwrites both fields, so if the new item's action is null, clicks are ignored. The
         * icon and title come from the item's resource ids.
         */
        override fun bind(item: SettingsGraphConfigurationItem) = with(item) {
            this@ViewHolder.action = item.action
            this@ViewHolder.settingsDestination = item.settingsDestination

            iconImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconId))
            titleTextView.text = itemView.context.getString(titleId)
        }
    }
}

/*
 * Shows a language row in the settings list. It is laid out like the graph configuration row, plus
 * a subtitle naming the item's language. Rows are inflated from adapter_settings_language. bind
 * stores the item's destination and action, so the single click listener created in init hands the
 * latest bound destination to the latest bound action.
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
import com.cyvavan.app.features.settings.list.items.SettingsLanguageItem
import com.cyvavan.app.features.settings.models.SettingsDestination

class SettingsLanguageDelegate :
    AbsListItemAdapterDelegate<SettingsLanguageItem, DisplayableItem, SettingsLanguageDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean = item is SettingsLanguageItem

    override fun onBindViewHolder(
        item: SettingsLanguageItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.adapter_settings_language, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : BindableHolder<SettingsLanguageItem>(itemView) {

        private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.destination_container)
        private val iconImageView: ImageView = itemView.findViewById(R.id.destination_icon_image_view)
        private val titleTextView: TextView = itemView.findViewById(R.id.destination_title_text_view)
        private val subtitleTextView: TextView = itemView.findViewById(R.id.destination_subtitle_text_view)

        /**
         * Both fields are null until bind runs, and the listener skips the call while either is
         * null.
         */
        private var action: ((SettingsDestination) -> Unit)? = null
        private var settingsDestination: SettingsDestination? = null


        init {
            // Looks up the fields on each click, since the holder is reused for other rows after
            // recycling.
            containerLayout.setOnClickListener {
                val nonNullDestination = settingsDestination
                nonNullDestination?.let { action?.invoke(it) }
            }
        }

        /**
         * If the item's action is null, it replaces any earlier action, which turns off clicks for
         * this row.
         */
        override fun bind(item: SettingsLanguageItem) = with(item) {
            this@ViewHolder.action = item.action
            this@ViewHolder.settingsDestination = item.settingsDestination

            iconImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconId))
            titleTextView.text = itemView.context.getString(titleId)
            // The subtitle is the string resource whose id the item's Language returns from
            // getNameId.
            subtitleTextView.text = itemView.context.getString(language.getNameId())
        }
    }
}

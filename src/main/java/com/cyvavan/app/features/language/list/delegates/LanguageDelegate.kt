/*
 * Renders LanguageItem rows for a delegating RecyclerView adapter. The delegate claims every
 * LanguageItem, inflates one row layout per holder and passes each bound item to the ViewHolder.
 * The holder stores the last bound language and callback in fields that its single click listener
 * reads, so a click reports the code of the item bound most recently.
 */
package com.cyvavan.app.features.language.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.isVisible
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.language.list.items.LanguageItem
import com.cyvavan.app.features.language.models.Language

class LanguageDelegate : AbsListItemAdapterDelegate<LanguageItem, DisplayableItem, LanguageDelegate.ViewHolder>() {
    class ViewHolder(
        itemView: View,
    ) : BindableHolder<LanguageItem>(itemView) {

        private val containerLayout = itemView.findViewById<ConstraintLayout>(R.id.container_layout)
        private val iconImageView = itemView.findViewById<ImageView>(R.id.icon_image_view)
        private val titleTextView = itemView.findViewById<TextView>(R.id.title_text_view)
        private val checkImageView = itemView.findViewById<ImageView>(R.id.check_image_view)

        private var language: Language? = null
        private var action: ((String, Boolean) -> Unit)? = null

        /**
         * The listener is attached once per holder and reads the mutable fields only when clicked,
         * so a reused holder needs no new listener. The API-key flag is read here only once, so
         * every click from this holder passes the value seen when the holder was created, even
         * after rebinding.
         */
        init {
            val isLanguageSelectionEnabled =
                App.instance.userPreferencesComponent.userPreferences().hasApiKey()
            containerLayout.setOnClickListener {
                // Before the first bind, language is null and a click does nothing; a null action
                // also drops the click.
                language?.let { lang ->
                    action?.invoke(lang.code, isLanguageSelectionEnabled)
                }
            }
        }

        override fun bind(item: LanguageItem) {
            language = item.language
            action = item.action

            iconImageView.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, item.language.getIconId())
            )
            titleTextView.text = itemView.context.getString(item.language.getNameId())
            checkImageView.isVisible = item.isSelected
        }

    }

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int): Boolean {
        return item is LanguageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        val view = inflater.inflate(R.layout.item_language, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the icon, title and check
     * mark.
     */
    override fun onBindViewHolder(item: LanguageItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

}

/*
 * Renders MyProfileItemImpl rows from the item_profile layout and defines the ViewHolder shared
 * with DeleteProfileDelegate. Binding copies an item's icon and title into the views and stores
 * its destination and action. A single click listener, set once per holder, reads those stored
 * values, so a recycled holder always acts on the item it was last bound to.
 */
package com.cyvavan.app.features.myprofile.list.delegates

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
import com.cyvavan.app.features.myprofile.list.items.MyProfileItem
import com.cyvavan.app.features.myprofile.list.items.MyProfileItemImpl
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

internal class MyProfileDelegate : AbsListItemAdapterDelegate<MyProfileItemImpl, DisplayableItem, MyProfileDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int): Boolean {
        // Matches by runtime type, so other MyProfileItem implementations fall through to other
        // delegates.
        return item is MyProfileItemImpl
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_profile, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: MyProfileItemImpl, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<MyProfileItem>(itemView) {

        /**
         * The views are looked up once at construction, and bind only reuses them.
         */
        private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.itemProfileContainerLayout)
        private val iconImageView: ImageView = itemView.findViewById(R.id.itemProfileIconImageView)
        private val titleTextView: TextView = itemView.findViewById(R.id.itemProfileTitleTextView)

        private var destination: MyProfileDestination? = null
        private var action: ((MyProfileDestination) -> Unit)? = null

        /**
         * The listener is set here rather than in bind so it is not recreated on each rebind.
         * Before the first bind, destination is null and a click does nothing; a null action
         * likewise ignores the click.
         */
        init {
            containerLayout.setOnClickListener {
                destination?.let { destination -> action?.invoke(destination) }
            }
        }

        /**
         * icon and title are resource ids resolved against the row's context. An id of the wrong
         * kind fails at bind time rather than at compile time.
         */
        override fun bind(item: MyProfileItem) {
            action = item.action
            destination = item.destination
            iconImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.iconId))
            titleTextView.text = itemView.context.getString(item.titleId)
        }

    }

}

/*
 * Renders the driver info row. Any DriverProfileInfoItem is matched by type, profile_driver_info
 * is inflated once per holder, and bind writes the driver's full name and an optional email line.
 */
package com.cyvavan.app.features.profile.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.isVisible
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.list.items.DriverProfileInfoItem

class DriverProfileInfoDelegate :
    AbsListItemAdapterDelegate<DriverProfileInfoItem, DisplayableItem, DriverProfileInfoDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is DriverProfileInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.profile_driver_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: DriverProfileInfoItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind rewrites the name, the email text and the email
        // visibility together.
        return holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<DriverProfileInfoItem>(itemView) {
        private val fullNameTextView = itemView.findViewById<TextView>(R.id.tv_profile_driver_full_name)
        private val emailTextView = itemView.findViewById<TextView>(R.id.tv_profile_driver_email)

        override fun bind(item: DriverProfileInfoItem) {
            fullNameTextView.text = item.driverData.fullName

            // Visibility is set on every bind. A recycled holder that last showed a driver with an
            // email is therefore hidden again for a driver whose email is null.
            emailTextView.isVisible = item.driverData.email != null
            // With a null email, this clears any text left over from a previous row.
            emailTextView.text = item.driverData.email
        }
    }

}

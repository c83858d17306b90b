/*
 * Renders the company info row. The adapter routes any CompanyProfileInfoItem here through
 * isForViewType, onCreateViewHolder inflates profile_company_info, and the ViewHolder copies the
 * company's full name and its driver and vehicle counts into three text views. The views are
 * looked up once per holder, so rebinding a recycled holder only resets text.
 */
package com.cyvavan.app.features.profile.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.list.items.CompanyProfileInfoItem

class CompanyProfileInfoDelegate :
    AbsListItemAdapterDelegate<CompanyProfileInfoItem, DisplayableItem, CompanyProfileInfoDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ): Boolean {
        return item is CompanyProfileInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.profile_company_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: CompanyProfileInfoItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial change rewrites all three fields.
        return holder.bind(item)
    }

    class ViewHolder(itemView: View): BindableHolder<CompanyProfileInfoItem>(itemView) {
        private val fullNameTextView = itemView.findViewById<TextView>(R.id.tv_profile_company_full_name)
        private val driverCountTextView = itemView.findViewById<TextView>(R.id.tv_profile_company_driver_count)
        private val vehicleCountTextView = itemView.findViewById<TextView>(R.id.tv_profile_company_vehicle_count)

        override fun bind(item: CompanyProfileInfoItem) {
            fullNameTextView.text = item.companyData.fullName
            // Both counts are assigned straight to TextView.text, which takes a CharSequence, so
            // any formatting of the numbers has already happened before the item reaches this
            // holder.
            driverCountTextView.text = item.companyData.driverCount
            vehicleCountTextView.text = item.companyData.vehicleCount
        }
    }
}

/*
 * Shows a mixed list of DisplayableItem rows by registering one delegate per row kind under a
 * fixed view-type number. AsyncListDifferDelegationAdapter computes list diffs off the main thread
 * using DIFF.
 */
package com.cyvavan.app.features.profile.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.list.delegates.CompanyProfileInfoDelegate
import com.cyvavan.app.features.profile.list.delegates.DriverProfileInfoDelegate
import com.cyvavan.app.features.profile.list.delegates.ProfileDestinationDelegate

class ProfileAdapter() : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    init {
        delegatesManager.addDelegate(ViewType.COMPANY_PROFILE_VIEW_TYPE, CompanyProfileInfoDelegate())
            .addDelegate(ViewType.DRIVER_PROFILE_INFO_TYPE, DriverProfileInfoDelegate())
            .addDelegate(ViewType.PROFILE_DESTINATION_TYPE, ProfileDestinationDelegate())
    }

    /**
     * The decoration delegates compare against these same numbers, so they must stay distinct and
     * in step with the registrations in init.
     */
    object ViewType {
        const val DRIVER_PROFILE_INFO_TYPE = 5_00
        const val PROFILE_DESTINATION_TYPE = 5_01
        const val COMPANY_PROFILE_VIEW_TYPE = 5_02
    }

    /**
     * Rows with equal itemId count as the same row. If their itemHash differs, the row is rebound
     * in place rather than removed and reinserted.
     */
    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {
        override fun areItemsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            return oldItem.itemHash == newItem.itemHash
        }
    }
}

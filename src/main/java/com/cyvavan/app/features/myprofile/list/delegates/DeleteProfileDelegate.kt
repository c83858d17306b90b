/*
 * Renders DeleteProfileItem rows. It reuses MyProfileDelegate's layout and ViewHolder, so the row
 * looks and clicks like the other entries. Being a separate delegate gives the row its own view
 * type, 801, which the decoration code targets.
 */
package com.cyvavan.app.features.myprofile.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.myprofile.list.items.DeleteProfileItem

internal class DeleteProfileDelegate : AbsListItemAdapterDelegate<DeleteProfileItem, DisplayableItem, MyProfileDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int): Boolean {
        return item is DeleteProfileItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): MyProfileDelegate.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The inflated view must contain the three ids MyProfileDelegate.ViewHolder looks up, or
        // its constructor fails.
        val view = layoutInflater.inflate(R.layout.item_profile, parent, false)
        return MyProfileDelegate.ViewHolder(view)
    }

    override fun onBindViewHolder(item: DeleteProfileItem, holder: MyProfileDelegate.ViewHolder, payloads: MutableList<Any>) {
        // The call compiles only because DeleteProfileItem is accepted as a MyProfileItem, so it
        // supplies the same action, destination, icon and title fields.
        holder.bind(item)
    }

}

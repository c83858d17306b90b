/*
 * Renders FirstInputItem rows with the same layout and ViewHolder as InputDelegate, so they bind
 * like ordinary inputs. Registering them under their own view type lets
 * FirstInputDecorationDelegate add spacing above those rows alone.
 */
package com.cyvavan.app.features.companydetails.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profiledetails.list.delegates.InputDelegate
import com.cyvavan.app.features.profiledetails.list.items.FirstInputItem

internal class FirstInputDelegate : AbsListItemAdapterDelegate<FirstInputItem, DisplayableItem, InputDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int): Boolean {
        return item is FirstInputItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): InputDelegate.ViewHolder {
        return InputDelegate.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_input, parent, false)
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rebinds the whole item.
     */
    override fun onBindViewHolder(item: FirstInputItem, holder: InputDelegate.ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}

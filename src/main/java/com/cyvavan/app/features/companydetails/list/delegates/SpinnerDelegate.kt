/*
 * Renders SpinnerItem rows as a dropdown text field. Each bind copies the item's hint, current
 * text, option list and error into the view, and it stores the item's callback. Listeners
 * installed once per holder then forward a picked option to the callback bound last, and they show
 * the keyboard when the field gains focus.
 */
package com.cyvavan.app.features.companydetails.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.companydetails.list.items.SpinnerItem
import app.core.KeyboardUtil

class SpinnerDelegate : AbsListItemAdapterDelegate<SpinnerItem, DisplayableItem, SpinnerDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: MutableList<DisplayableItem>, position: Int): Boolean {
        return item is SpinnerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_input, parent, false)
        )
    }

    override fun onBindViewHolder(item: SpinnerItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<SpinnerItem>(itemView) {
        
        private val spinner: MaterialAutoCompleteTextView = itemView.findViewById(R.id.dropdownInputView)

        /**
         * This is read at click time rather than captured in the listener, so a recycled holder
         * calls back to its current item. When it is null, picks are dropped.
         */
        private var actionChanged: ((String) -> Unit)? = null

        override fun bind(item: SpinnerItem) {
            actionChanged = item.actionChanged

            spinner.hint = itemView.context.getString(item.hintId)
            spinner.setText(item.current)
            // A new ArrayAdapter is built from item.items on every bind.
            spinner.setAdapter(ArrayAdapter(itemView.context, android.R.layout.simple_dropdown_item_1line, item.items))
            spinner.isFocusable = false
            spinner.isFocusable = true
            spinner.error = item.error
        }

        /**
         * Listeners are set once per holder, not on each bind. A picked value that is not a String
         * is ignored.
         */
        init {
            // The click position is resolved through the dropdown adapter, which may be filtered.
            spinner.setOnItemClickListener { parent, _, i, _ ->
                (parent.getItemAtPosition(i) as? String)?.let { actionChanged?.invoke(it) }
            }
            // Gaining focus opens the keyboard, and losing focus does nothing here.
            spinner.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    KeyboardUtil.showKeyboard(view, view.context)
                }
            }
        }
    }
}

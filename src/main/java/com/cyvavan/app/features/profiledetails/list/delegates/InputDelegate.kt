/*
 * Inflates and binds the text-input rows of the profile details form. Each holder registers one
 * text listener when created and routes it through a callback field that every bind replaces, so a
 * recycled row reports edits to the item it now shows. Each bind resets the hint, IME action,
 * error, text and input type.
 */
package com.cyvavan.app.features.profiledetails.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.afterTextChanged
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profiledetails.list.items.IInputItem
import com.cyvavan.app.features.profiledetails.list.items.InputItem

internal class InputDelegate : AbsListItemAdapterDelegate<InputItem, DisplayableItem, InputDelegate.ViewHolder>() {

    override fun isForViewType(item: DisplayableItem, items: List<DisplayableItem>, position: Int): Boolean {
        return item is InputItem
    }

    class ViewHolder(itemView: View) : BindableHolder<IInputItem>(itemView) {

        private val inputLayout: TextInputLayout = itemView.findViewById(R.id.inputLayout)
        private val inputEditText: TextInputEditText = itemView.findViewById(R.id.inputEditText)
        /**
         * Captured at construction, before any bind changes it, so later binds can restore the
         * layout's own IME options.
         */
        private val defaultImeOptions: Int = inputEditText.imeOptions

        private var actionChanged: ((String) -> Unit)? = null

        init {
            // Registered once per holder; it reads actionChanged at call time instead of capturing
            // one callback.
            inputEditText.afterTextChanged { actionChanged?.invoke(it) }
        }

        override fun bind(item: IInputItem) {
            // Assigned before setText below, so any text event raised while binding goes to this
            // item's callback, not the previous item's.
            actionChanged = item.actionChanged

            inputLayout.hint = itemView.context.getString(item.hintId)

            // The IME action is set on every bind. Rows other than the last get the layout's
            // original options back, so a recycled holder does not keep DONE.
            if (item.isLastInputItem) {
                inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                inputEditText.imeOptions = defaultImeOptions
            }

            inputLayout.error = item.error
            inputEditText.setText(item.value)
            inputEditText.inputType = item.inputType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_input, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so a partial update still runs the full bind.
     */
    override fun onBindViewHolder(item: InputItem, holder: ViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }
}

/*
 * Renders PasswordItem entries as labelled text inputs in a delegate-based RecyclerView adapter.
 * Each holder registers one text-change listener when it is created and forwards typed text to the
 * actionChanged callback it was last bound with. bind sets the hint, error and text from the item.
 * Pressing the keyboard's Next key moves focus to the next field below, or hides the keyboard when
 * focus cannot move.
 */
package com.cyvavan.app.features.changepassword.list.delegates

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import app.core.KeyboardUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.afterTextChanged
import com.cyvavan.app.core.list.BindableHolder
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.items.PasswordItem
import com.cyvavan.app.features.changepassword.model.PasswordType

class PasswordDelegate :
    AbsListItemAdapterDelegate<PasswordItem, DisplayableItem, PasswordDelegate.ViewHolder>() {

    override fun isForViewType(
        item: DisplayableItem,
        items: MutableList<DisplayableItem>,
        position: Int
    ) = (item is PasswordItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_input_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: PasswordItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : BindableHolder<PasswordItem>(itemView) {

        private val inputLayout: TextInputLayout = itemView.findViewById(R.id.inputLayout)
        private val inputEditText: TextInputEditText = itemView.findViewById(R.id.inputEditText)
        /**
         * Holds the bound item's callback; it is replaced on each bind, so edits made after a
         * rebind go to the new item's callback.
         */
        private var action: ((String) -> Unit)? = null

        init {
            inputEditText.afterTextChanged { action?.invoke(it) }
        }

        @StringRes
        private fun getHintId(type: PasswordType) = when (type) {
            PasswordType.OLD -> R.string.current_password
            PasswordType.NEW -> R.string.new_password
            PasswordType.NEW_REPEATED -> R.string.confirm_new_password_hint
        }

        override fun bind(item: PasswordItem) {
            // The callback is swapped before setText, so if filling in the text fires the text
            // listener, the value reaches this item's callback rather than the previous item's.
            action = item.actionChanged
            inputLayout.hint = itemView.context.getString(getHintId(item.type))
            // A null error clears any message left over from the item this holder showed before.
            inputLayout.error = item.error
            inputEditText.setText(item.value)
            inputEditText.setOnEditorActionListener(editorActionListener)
        }

        /**
         * One listener per holder, created with it and reused by every bind.
         */
        private val editorActionListener =
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    return when (actionId) {
                        EditorInfo.IME_ACTION_NEXT -> {
                            val focusView = textView?.focusSearch(View.FOCUS_DOWN)
                            if (textView != null && focusView != null) {
                                // Returning false after a successful move leaves the action
                                // unconsumed, so the editor's default handling still runs.
                                // Returning true in the branch below marks the action as handled.
                                val success = focusView.requestFocus(View.FOCUS_DOWN)
                                // Last field reached: nothing to move to, so close the keyboard
                                if (!success) {
                                    val context = textView.context
                                    KeyboardUtil.hideKeyboard(textView, context)
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                }
            }
    }
}

package com.cyvavan.app.views.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Text input layout for a phone number: the edit text placed inside it takes the phone keyboard.
 */
class PhoneTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is EditText) {
            child.inputType = InputType.TYPE_CLASS_PHONE
        }
        super.addView(child, index, params)
    }
}

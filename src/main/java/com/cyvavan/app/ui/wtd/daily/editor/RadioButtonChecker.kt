/*
 * Marks the given radio button as checked, as a reusable function.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import android.widget.RadioButton

internal object RadioButtonChecker : (RadioButton) -> Unit {
    override fun invoke(it: RadioButton) {
        it.setChecked(true)
    }
}

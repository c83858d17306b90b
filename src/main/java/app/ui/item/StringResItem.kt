/*
 * Binds simple_text through its generated binding and sets the title from a resource id, so the
 * text follows the device's current configuration.
 */
package app.ui.item

import android.view.View
import app.databinding.SimpleTextBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Text row from a string resource.
 */
class StringResItem(private val textResId: Int) : BindableItem {

    override fun bind(rootView: View) {
        SimpleTextBinding.bind(rootView).titleText.setText(textResId)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.simple_text
}

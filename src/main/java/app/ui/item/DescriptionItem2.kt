/*
 * List row that puts an optional description string into the title text of the relative_item
 * layout.
 */
package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.RelativeItemBinding
import app.ui.list.BindableItem

class DescriptionItem2(private val descriptionText: String? = null) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = RelativeItemBinding.bind(rootView)
        // With no description, the title keeps whatever text the inflated or reused view already
        // holds.
        if (descriptionText != null) {
            viewBinding.textTitle.text = descriptionText
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.relative_item
}

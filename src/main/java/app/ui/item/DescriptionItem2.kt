package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.RelativeItemBinding
import y1.b_2

/**
 * A null description leaves titleText as it was, whether that is the layout default or a value
 * from a recycled view.
 */
class DescriptionItem2(private val descriptionText: String? = null) : b_2 {
    override fun b(rootView: View) {
        val viewBinding = RelativeItemBinding.bind(rootView)
        if (descriptionText != null) {
            viewBinding.titleText.text = descriptionText
        }
    }

    override fun a() {}

    override fun c() = R.layout.relative_item
}

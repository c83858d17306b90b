/*
 * Row that resolves three resource ids into the title, subtitle and icon of the
 * image_two_text_item layout when bound: two strings and one drawable.
 */
package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.ImageTwoTextItemBinding
import app.ui.list.BindableItem

/**
 * Icon with a title and a subtitle line.
 */
class InfoItem(private val titleId: Int, private val subtitleId: Int, private val imgId: Int) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = ImageTwoTextItemBinding.bind(rootView)
        val context = rootView.context

        with (viewBinding) {
            // Ids are resolved against the row's own context at bind time, so an id that is not a
            // string resource fails here rather than at construction.
            titleText.text = context.getString(titleId)
            subtitleText.text = context.getString(subtitleId)
            icon.setImageResource(imgId)
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.image_two_text_item
}

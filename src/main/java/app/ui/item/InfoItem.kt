package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.ImageTwoTextItemBinding
import app.ui.list.BindableItem

/**
 * The title resource is written into subtitleText and the subtitle resource into titleText, so the
 * layout shows them swapped.
 */
class InfoItem(private val titleId: Int, private val subtitleId: Int, private val imgId: Int) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = ImageTwoTextItemBinding.bind(rootView)
        val context = rootView.context

        with (viewBinding) {
            subtitleText.text = context.getString(titleId)
            titleText.text = context.getString(subtitleId)
            icon.setImageResource(imgId)
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.image_two_text_item
}

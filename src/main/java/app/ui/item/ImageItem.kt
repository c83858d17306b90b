package app.ui.item

import android.view.View
import app.databinding.FrameImageBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Full-width picture row; a new imageResId shows after the row is bound again.
 */
class ImageItem(var imageResId: Int) : BindableItem {

    override fun bind(rootView: View) {
        FrameImageBinding.bind(rootView).imageView.setImageResource(imageResId)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.frame_image
}

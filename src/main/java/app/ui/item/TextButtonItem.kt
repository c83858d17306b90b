/*
 * A row holding one button, whose text comes from a string resource.
 */
package app.ui.item

import android.view.View
import androidx.annotation.StringRes
import app.databinding.TextButtonItemBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

class TextButtonItem(
    val tag: String = "",
    @param:StringRes private val textRes: Int,
) : BindableItem {

    /**
     * Defaults to a no-op. Assign it before bind, because a later change reaches the button only
     * on the next bind.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { }

    override fun getLayout() = R.layout.text_button_item

    override fun unbind() {}

    override fun bind(rootView: View) {
        TextButtonItemBinding.bind(rootView).apply {
            button.text = rootView.context.getString(textRes)
            button.setOnClickListener(onClickListener)
        }
    }
}

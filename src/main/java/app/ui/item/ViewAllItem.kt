package app.ui.item

import android.view.View
import app.databinding.SingleTextItemBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * "View all" row under a report group; [type] is the group it opens in full. The click callback
 * is set by the screen after the row is added.
 */
class ViewAllItem(val type: String, private val textRes: Int) : BindableItem {

    private var clickListener: (() -> Unit)? = null

    fun onClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    override fun bind(rootView: View) {
        val binding = SingleTextItemBinding.bind(rootView)
        binding.label.setText(textRes)
        rootView.setOnClickListener { clickListener?.invoke() }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.single_text_item
}

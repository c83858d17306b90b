/*
 * Legend row that pairs a required title string resource with an optional second one in the
 * legend_row layout.
 */
package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.LegendRowBinding
import app.ui.list.BindableItem

class TwoLineItem(private val firstString: Int, private val secondString: Int?) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = LegendRowBinding.bind(rootView)
        val context = rootView.context

        viewBinding.titleText.text = context.getString(firstString)

        // A present second string re-shows the value view and a null one hides it, so a reused
        // view never keeps the other state.
        if (secondString != null) {
            viewBinding.valueText.text = context.getString(secondString)
            viewBinding.valueText.visibility = View.VISIBLE
        } else {
            viewBinding.valueText.visibility = View.GONE
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.legend_row
}

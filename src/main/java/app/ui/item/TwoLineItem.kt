package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.LegendRowBinding
import y1.b_2

/**
 * The second line is optional. A null resource hides it instead of leaving stale text from a
 * recycled view.
 */
class TwoLineItem(private val firstString: Int, private val secondString: Int?) : b_2 {
    override fun b(rootView: View) {
        val viewBinding = LegendRowBinding.bind(rootView)
        val context = rootView.context

        viewBinding.titleText.text = context.getString(firstString)

        if (secondString != null) {
            viewBinding.tvSecondBlackLine.text = context.getString(secondString)
            viewBinding.tvSecondBlackLine.visibility = View.VISIBLE
        } else {
            viewBinding.tvSecondBlackLine.visibility = View.GONE
        }
    }

    override fun a() {}

    override fun c() = R.layout.legend_row
}

package items

import android.view.View
import android.widget.Button
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** A button that opens the infringements of the last four weeks through the click listener. */
class LastFourWeeksItem : BindableItem {

    private var onClickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    override fun bind(rootView: View) {
        val button = rootView.findViewById<Button>(R.id.viewAllButton)
        button.setText(R.string.last_four_weeks)
        button.setOnClickListener(onClickListener)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.view_all_item
}

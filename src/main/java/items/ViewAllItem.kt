package items

import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** A button with the text [textRes] under a list; it runs the click listener. */
class ViewAllItem(@StringRes private val textRes: Int) : BindableItem {

    private var onClickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    override fun bind(rootView: View) {
        val button = rootView.findViewById<Button>(R.id.viewAllButton)
        button.setText(textRes)
        button.setOnClickListener(onClickListener)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.view_all_item
}

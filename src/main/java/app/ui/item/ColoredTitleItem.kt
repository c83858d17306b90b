package app.ui.item

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** Legend entry: a colour swatch of [colorHex] (e.g. "#FFFFFF") and a text. */
class ColoredTitleItem(private val text: String, private val colorHex: String) : BindableItem {

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.legendText).text = text
        rootView.findViewById<View>(R.id.legendColor).setBackgroundColor(Color.parseColor(colorHex))
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.colored_title_item
}

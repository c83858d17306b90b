package items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Header of the infringements section: the title, the number of infringements and, when
 * [showInfo] is set, an info icon that runs the click listener.
 */
class InfoHeaderItem(private val count: Int, private val showInfo: Boolean) : BindableItem {

    private var onClickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.infoHeaderCount).text = count.toString()
        val info = rootView.findViewById<ImageView>(R.id.infoHeaderIcon)
        info.visibility = if (showInfo) View.VISIBLE else View.GONE
        info.setOnClickListener(onClickListener)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.info_header_item
}

/*
 * Fills section_title_item with a fixed string resource. It holds no data, so every instance binds
 * the same title.
 */
package app.ui.item

import android.view.View
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** Title row above the company's last uploads. */
class CompanyPlaceholderItem : BindableItem {

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.sectionTitleText).setText(R.string.last_uploads_title)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.section_title_item
}

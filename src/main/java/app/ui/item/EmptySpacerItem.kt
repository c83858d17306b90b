/*
 * A row showing only the empty_element_line layout, with no data or state.
 */
package app.ui.item

import android.view.View
import app.ui.list.BindableItem
import com.cyvavan.app.R

class EmptySpacerItem : BindableItem {
    override fun getLayout(): Int = R.layout.empty_element_line
    override fun unbind() = Unit
    override fun bind(rootView: View) = Unit
}

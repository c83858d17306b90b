/*
 * A blank list row inflated from empty_view2; binding and unbinding do nothing.
 */
package app.ui.item

import android.view.View
import app.ui.list.BindableItem
import com.cyvavan.app.R

class EmptyItem2 : BindableItem {
    override fun getLayout(): Int = R.layout.empty_view2

    override fun unbind() {}

    override fun bind(rootView: View) {}
}

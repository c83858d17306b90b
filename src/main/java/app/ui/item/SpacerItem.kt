/*
 * Inflates the dashboard constraint layout as a filler row. Binding sets nothing and unbinding
 * releases nothing.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.view.View
import com.cyvavan.app.R

class SpacerItem : BindableItem {

    override fun bind(rootView: View) {

        // no op
    }

    override fun getLayout() = R.layout.constraint_dashboard

    override fun unbind() {}
}

package app.ui.item

import android.view.View
import android.view.ViewGroup
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Item that creates a gap in the list (an invisible spacer with the width and height given by the listener)
 */
class GapItem(
    private val listener: GapSizeProvider,
) : BindableItem {

    override fun getLayout(): Int = R.layout.empty_element

    override fun unbind() {}

    /**
     * Replaces the layout params outright, so any margins set in the layout are lost.
     */
    override fun bind(rootView: View) {
        rootView.layoutParams = ViewGroup.LayoutParams(listener.gapWidth, listener.gapHeight)
    }

    /**
     * Height defaults to WRAP_CONTENT; width has no default and must be given.
     */
    interface GapSizeProvider {
        val gapHeight: Int
            get() = ViewGroup.LayoutParams.WRAP_CONTENT
        val gapWidth: Int
    }
}

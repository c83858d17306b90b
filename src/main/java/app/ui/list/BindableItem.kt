package app.ui.list

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One row of a list shown by [adapters.ItemAdapter]: the adapter inflates [getLayout] (the layout id is
 * also the row's view type), calls [bind] with the inflated view, and [unbind] when the view is
 * recycled or bound to another item.
 */
interface BindableItem {

    fun bind(rootView: View)

    fun unbind()

    @LayoutRes
    fun getLayout(): Int
}

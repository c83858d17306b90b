package item

import android.view.View
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** A progress row shown in a list while its content loads. */
class LoadingItem : BindableItem {
    override fun bind(rootView: View) {}

    override fun unbind() {}

    override fun getLayout() = R.layout.list_loading_footer
}

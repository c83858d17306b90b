package paymentitems

import android.view.View
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** One line telling that the payment data could not be loaded; pulling the list retries. */
class ErrorItem : BindableItem {
    override fun bind(rootView: View) {
        (rootView as TextView).setText(R.string.error_unknown_message)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.list_message
}

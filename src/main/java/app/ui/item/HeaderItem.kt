package app.ui.item

import android.view.View
import app.databinding.StatCardBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

class HeaderItem(
    private val title: String,
    private val subtitle: String?,
    private val button: String,
    private val click: Q7.b_2<Any>
) : BindableItem {
    /**
     * Holds click subscriptions from bind so unbind can release them together.
     */
    private val disposables = w7.a_2()

    override fun getLayout(): Int = R.layout.stat_card

    override fun bind(rootView: View) {
        val b = StatCardBinding.bind(rootView)
        b.unitText.text = title
        if (subtitle != null) {
            b.tvHeaderSubtitle.text = subtitle
            b.tvHeaderSubtitle.visibility = View.VISIBLE
        } else {
            b.tvHeaderSubtitle.visibility = View.GONE
        }
        b.valueText.text = button

        // A click on the button text emits Any() to the click target.
        val subscription = d6.a_2.a(b.valueText)
            .D(v7.a_2.a())
            .subscribe { click.f(Any()) }
        v6.a_2.d(subscription, disposables)
    }

    /**
     * Releases the subscriptions, so a rebind does not stack extra click handlers.
     */
    override fun unbind() {
        disposables.d()
    }
}

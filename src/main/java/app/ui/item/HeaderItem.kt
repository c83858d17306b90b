/*
 * Binds a card with a title, an optional subtitle and a text that acts as a button. A tap on that
 * text emits a fresh Any on the shared click subject, so subscribers learn only that a tap
 * happened. Each bind's subscription is held until unbind clears it.
 */
package app.ui.item

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import android.view.View
import app.databinding.StatCardBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

class HeaderItem(
    private val title: String,
    private val subtitle: String?,
    private val button: String,
    private val click: PublishSubject<Any>
) : BindableItem {
    private val disposables = CompositeDisposable()

    override fun getLayout(): Int = R.layout.stat_card

    override fun bind(rootView: View) {
        val b = StatCardBinding.bind(rootView)
        b.unitText.text = title
        // A null subtitle hides the label with GONE, so it takes no space.
        if (subtitle != null) {
            b.labelText.text = subtitle
            b.labelText.visibility = View.VISIBLE
        } else {
            b.labelText.visibility = View.GONE
        }
        b.valueText.text = button

        val subscription = b.valueText.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { click.onNext(Any()) }
        subscription.addTo(disposables)
    }

    override fun unbind() {
        disposables.clear()
    }
}

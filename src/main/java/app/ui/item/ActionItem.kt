/*
 * Binds a list row from the guideline layout whose image view, when tapped, pushes this item into
 * the shared subject passed in. The click subscription lives in a composite disposable that unbind
 * clears, so each bind is expected to be paired with an unbind.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvavan.app.R
import app.databinding.GuidelineBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class ActionItem(private val clickListener: PublishSubject<ActionItem>) : BindableItem {

    private val disposables = CompositeDisposable()

    override fun bind(rootView: View) {
        val binding = GuidelineBinding.bind(rootView)
        val clickDisposable = binding.imageView.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleClick)
        clickDisposable.addTo(disposables)
    }

    override fun getLayout() = R.layout.guideline

    override fun unbind() {
        // clear disposes the held subscriptions but keeps the container usable for the next bind.
        disposables.clear()
    }

    private fun handleClick(any: Any) {
        clickListener.onNext(this)
    }
}

/*
 * A list row that fills the action_card_item layout's three texts and button label each time it is
 * bound, and reports button taps through a subject.
 */
package app.ui.item

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Card with a title, a text, a button and a caption under it; the button emits on [clickEvent].
 */
class ActionCardItem(
    private val title: String,
    private val subtitle: String,
    private val button: String,
    private val caption: String,
    private val clickEvent: PublishSubject<Any>
) : BindableItem {

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.actionCardTitle).text = title
        rootView.findViewById<TextView>(R.id.actionCardText).text = subtitle
        rootView.findViewById<TextView>(R.id.actionCardCaption).text = caption
        val actionButton = rootView.findViewById<Button>(R.id.actionCardButton)
        actionButton.text = button
        // Setting the listener on each bind replaces the one left from the row's previous item.
        // Every tap emits a fresh Any, so subscribers learn only that a tap happened.
        actionButton.setOnClickListener { clickEvent.onNext(Any()) }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.action_card_item
}

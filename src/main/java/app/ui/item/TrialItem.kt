package app.ui.item

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Trial or demo banner: a title, a text and, when [demoChecked] is set, an action button that
 * runs [clickListener].
 */
class TrialItem(
    private val title: String,
    private val text: String,
    private val buttonTitle: String,
    private val demoChecked: Boolean,
    private val clickListener: View.OnClickListener? = null
) : BindableItem {

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.trialTitleText).text = title
        rootView.findViewById<TextView>(R.id.trialText).text = text
        val button = rootView.findViewById<Button>(R.id.trialButton)
        button.text = buttonTitle
        button.visibility = if (demoChecked && buttonTitle.isNotEmpty()) View.VISIBLE else View.GONE
        button.setOnClickListener(clickListener)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.trial_item
}

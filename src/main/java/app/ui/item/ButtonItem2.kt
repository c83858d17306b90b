/*
 * Binds a button row with a title and an enabled state. A tap goes either to the optional plain
 * view listener or, when none is given, to the optional subject.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.view.View
import com.cyvavan.app.R
import app.databinding.ButtonItemBinding
import io.reactivex.rxjava3.subjects.PublishSubject

class ButtonItem2(
    private val title: String,
    private var clickListener: PublishSubject<Any>?,
    private var enabled: Boolean,
    private val viewClickListener: View.OnClickListener? = null
) : BindableItem {

    override fun bind(rootView: View) {
        val binding = ButtonItemBinding.bind(rootView)
        binding.button.isEnabled = enabled
        binding.button.text = title
        // A supplied view listener takes precedence, and in that case this item never notifies the
        // subject.
        if (viewClickListener == null) binding.button.setOnClickListener(::onButtonClicked)
        else binding.button.setOnClickListener(viewClickListener)
    }

    private fun onButtonClicked(view: View) {
        clickListener?.onNext(Any())
    }

    override fun getLayout() = R.layout.button_item
    override fun unbind() {}

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        // Only the field changes here; the button shows the new state the next time bind runs.
        this.enabled = enabled
    }

    fun setClickListener(clickListener: PublishSubject<Any>?) {
        this.clickListener = clickListener
    }
}

package item

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.core.DateUtils
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.features.payments.privatepayments.model.PaymentMethod
import com.cyvavan.app.features.payments.privatepayments.model.cardImageResId
import java.util.concurrent.TimeUnit

/**
 * One stored payment method: its card image, details and expiry, and a switch that is on while the
 * method is the active one. Tapping the row and flipping the switch go to the listeners set by the
 * screen.
 */
class PaymentMethodItem(entity: PaymentMethod) : BindableItem {

    val paymentMethod: PaymentMethod = entity

    private var clickListener: (View) -> Unit = {}
    private var checkedChangeListener: (CompoundButton, Boolean) -> Unit = { _, _ -> }

    fun setClickListener(listener: (View) -> Unit) {
        clickListener = listener
    }

    fun setCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) {
        checkedChangeListener = listener
    }

    override fun bind(rootView: View) {
        val context = rootView.context
        rootView.findViewById<ImageView>(R.id.payment_method_image).setImageResource(paymentMethod.cardImageResId)
        rootView.findViewById<TextView>(R.id.payment_method_details).text =
            paymentMethod.details ?: paymentMethod.type.orEmpty()

        val expiryText = rootView.findViewById<TextView>(R.id.payment_method_expiry)
        val expiresAt = paymentMethod.expiresAt
        if (expiresAt != null) {
            val date = DateUtils.formatDate(TimeUnit.SECONDS.toMillis(expiresAt.toLong()))
            expiryText.text = if (paymentMethod.isExpired == true) {
                context.getString(R.string.payment_method_expired, date)
            } else {
                context.getString(R.string.payment_method_expires, date)
            }
            expiryText.visibility = View.VISIBLE
        } else {
            expiryText.visibility = View.GONE
        }

        rootView.setOnClickListener { clickListener(it) }

        val activeSwitch = rootView.findViewById<SwitchCompat>(R.id.payment_method_switch)
        // The listener is dropped before the state is set, so binding does not report a change.
        activeSwitch.setOnCheckedChangeListener(null)
        activeSwitch.isChecked = paymentMethod.active == true
        activeSwitch.setOnCheckedChangeListener { button, isChecked -> checkedChangeListener(button, isChecked) }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.payment_method_item
}

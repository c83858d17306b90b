/*
 * Row that renders one subscription in the stats_table layout. It shows a status from isCurrent,
 * the plan name, the billing period, and an expiry date styled by isExpired. An edit control
 * appears only when showEdit is set. That control uses the public editClickListener, which callers
 * can replace before binding; the default handler does nothing.
 */
package app.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import com.cyvavan.app.features.subscriptions.models.Subscription
import com.cyvavan.app.features.subscriptions.models.billedEveryId
import com.cyvavan.app.features.subscriptions.models.nameId
import app.core.DateUtils
import app.databinding.StatsTableBinding
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

class SubscriptionItem(private val subscription: Subscription, private val isCurrent: Boolean, private val isExpired: Boolean, private val showEdit: Boolean) : BindableItem {
    var editClickListener: View.OnClickListener = View.OnClickListener { onEditClick(it) }

    private fun onEditClick(view: View) {

    }

    override fun bind(rootView: View) {
        val viewBinding = StatsTableBinding.bind(rootView)
        val context = rootView.context
        // Status text depends on isCurrent alone; isExpired is separate and drives only the name
        // and date styling.
        viewBinding.textFour.text = if (isCurrent) context.getString(R.string.current) else context.getString(R.string.expired)

        subscription.nameId?.let { nameId ->
            if (isExpired) {
                if (nameId == R.string.paid_by_owner) {
                    viewBinding.textThree.text = context.getString(nameId)
                    viewBinding.textThree.visibility = View.VISIBLE
                } else {
                    viewBinding.textThree.visibility = View.GONE
                }
            } else {
                viewBinding.textThree.text = context.getString(nameId)
                viewBinding.textThree.visibility = View.VISIBLE
            }
        } ?: run {
            viewBinding.textThree.visibility = View.GONE
        }

        // Visibility is set on every bind, while the text is only set when a billing period
        // exists.
        viewBinding.textFive.visibility =  if (subscription.billedEveryId != null) View.VISIBLE else View.GONE
        subscription.billedEveryId?.let {
            viewBinding.textFive.text = context.getString(it)
        }

        // expiresAt is in seconds and converted to milliseconds. With no expiry, textTwo keeps the
        // text and colour it already had.
        subscription.expiresAt?.let {
            val date = TimeUnit.SECONDS.toMillis(it.toLong())

            if (isExpired) {
                viewBinding.textTwo.setTextColor(ContextCompat.getColor(context, R.color.expired_red))
                viewBinding.textTwo.text = context.getString(R.string.up_until, DateUtils.formatDate(date))
            } else {
                viewBinding.textTwo.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.textTwo.text = context.getString(R.string.until, DateUtils.formatDate(date))
            }
        }

        // Clearing the listener when edit is hidden keeps a reused view from firing a previous
        // item's listener.
        with(viewBinding.textOne) {
            if (showEdit) {
                setOnClickListener(editClickListener)
                visibility = View.VISIBLE
            } else {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.stats_table
}

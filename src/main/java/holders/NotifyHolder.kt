package holders

import android.view.View
import app.core.DateUtils
import app.databinding.RelativeItemBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.notifications.Notification
import java.util.concurrent.TimeUnit

/**
 * One notification row: the message, and when it was sent (seconds) in the account's time zone.
 */
class NotifyHolder(val notification: Notification, private val timeZone: String) : BindableItem {

    val id: Long
        get() = notification.id

    override fun bind(rootView: View) {
        val binding = RelativeItemBinding.bind(rootView)
        binding.textTitle.text = notification.message
        binding.textDetail.text = DateUtils.formatDateTime(TimeUnit.SECONDS.toMillis(notification.time), timeZone)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.relative_item
}

/*
 * Binds a label and timestamp pair. The key chooses the label, and the amount, given in seconds,
 * is formatted using the time zone stored in user preferences.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.content.Context
import android.view.View
import com.cyvavan.app.App
import com.cyvavan.app.R
import app.core.DateUtils
import app.databinding.LinearTextPairBinding
import java.util.concurrent.TimeUnit

class TimestampItem(
    private val key: String,
    private val amount: Long?,
    private val isDemo: Boolean = false
) : BindableItem {

    override fun bind(rootView: View) {
        val binding = LinearTextPairBinding.bind(rootView)
        val context = rootView.context
        binding.textTitle.text = getLabel(key, context)
        // Demo items show an empty detail and skip reading the time zone preference altogether.
        binding.textDetail.text = if (isDemo) ""
        else {
            val timeZone =
                App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
            formatAmount(amount, context, timeZone)
        }
    }

    private fun formatAmount(amount: Long?, context: Context, timeZone: String): String {
        return amount?.let {
            // The amount is scaled from seconds to milliseconds before formatting, so 60 becomes
            // 60000. A null amount yields the not-available string instead.
            val millis = TimeUnit.SECONDS.toMillis(it)
            DateUtils.formatDateTime(millis, timeZone)
        } ?: context.getString(R.string.n_a)
    }

    private fun getLabel(type: String, context: Context): String {
        val resourceId = when (type) {
            "lastDownload" -> R.string.last_download
            "nextDownload" -> R.string.next_download
            "driverCardValidUntil" -> R.string.driver_card_valid_until
            else -> null
        }
        // Keys outside the three known ones show a plain dash instead of a resource string.
        return resourceId?.let { context.getString(it) } ?: "-"
    }

    override fun getLayout() = R.layout.linear_text_pair
    override fun unbind() {}
}

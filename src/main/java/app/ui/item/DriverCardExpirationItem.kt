/*
 * Fills a three_text_row with one card's holder name, expiry date and days-left count, formatting
 * the date in the time zone stored in user preferences.
 */
package app.ui.item

import android.view.View
import android.widget.TextView
import app.core.DateUtils
import app.ui.list.BindableItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.dashboard.business.DriverCardExpiration
import java.util.concurrent.TimeUnit

/** One driver card: holder, valid-to date and days left. */
class DriverCardExpirationItem(private val card: DriverCardExpiration) : BindableItem {

    override fun bind(rootView: View) {
        // Read on each bind, so a changed preference shows the next time the row is bound.
        val timeZone = App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
        rootView.findViewById<TextView>(R.id.rowTitleText).text = card.name
        rootView.findViewById<TextView>(R.id.rowSubtitleText).text =
            DateUtils.formatDateInTimeZone(TimeUnit.SECONDS.toMillis(card.validTo), timeZone)
        rootView.findViewById<TextView>(R.id.rowValueText).text = card.daysLeft.toString()
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.three_text_row
}

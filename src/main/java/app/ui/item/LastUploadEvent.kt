/*
 * A list row that fills three_text_row with a driver's name, last upload date in the preferred
 * time zone and total violations. It reports taps by emitting itself, so subscribers can read
 * driver.
 */
package app.ui.item

import android.view.View
import android.widget.TextView
import app.core.DateUtils
import app.ui.list.BindableItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.dashboard.business.DriverLastUpload
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/** One driver's last upload with its violation count; a tap emits this item on [click]. */
class LastUploadEvent(
    val driver: DriverLastUpload,
    private val click: PublishSubject<LastUploadEvent>
) : BindableItem {

    override fun bind(rootView: View) {
        val timeZone = App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
        rootView.findViewById<TextView>(R.id.rowTitleText).text = driver.name
        rootView.findViewById<TextView>(R.id.rowSubtitleText).text =
            DateUtils.formatDateInTimeZone(TimeUnit.SECONDS.toMillis(driver.lastUpload), timeZone)
        // Shows the sum of all violation values; for example, values 2 and 3 give "5".
        rootView.findViewById<TextView>(R.id.rowValueText).text = driver.violations.sumOf { it.value }.toString()
        // Set again on each bind, so a recycled view reports the item bound last.
        rootView.setOnClickListener { click.onNext(this) }
    }

    override fun unbind() {
        // nothing held between binds
    }

    override fun getLayout() = R.layout.three_text_row
}

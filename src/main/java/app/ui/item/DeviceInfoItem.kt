/*
 * Fills a device summary row with registration and VIN text and two bars: calibration expiry, and
 * a download due 90 days after the last download. Each date has a text helper, which formats it
 * with days left or overdue, and a bar helper, which parses the same string again. Both measure
 * days against baseDay, fixed when the item is built, so a later rebind still counts from that
 * moment. A null date shows the empty-data text and a full red bar.
 */
package app.ui.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.core.DateUtils
import app.core.DayCounter
import app.databinding.StatsBarsBinding
import app.ui.list.BindableItem
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.cyvavan.app.R
import java.util.Date

class DeviceInfoItem(
    private val regNumber: String,
    private val vinNumber: String,
    private val calibration: String?,
    private val download: String?,
) : BindableItem {

    // Day number at the moment the item is created; remaining days are counted from it
    private val baseDay = DayCounter.days(Date())

    override fun getLayout(): Int = R.layout.stats_bars

    override fun unbind() {}

    override fun bind(rootView: View) {
        val binding = StatsBarsBinding.bind(rootView)
        val context = rootView.context

        binding.valueTwo.text = regNumber
        binding.valueThree.text = vinNumber

        // Calibration/Revision
        binding.titleOne.text = calibrationText(context, calibration)
        setupCalibrationProgress(context, calibration, binding.firstProgressBar)

        binding.valueFour.text = downloadText(context, download)
        setupDownloadProgress(context, download, binding.secondProgressBar)
    }

    /**
     * Builds the expiry date plus a days note: expiry on day 1050 with baseDay 1000 gives 50 and
     * the days-left text. A difference of zero or less takes the overdue text, with the count
     * passed through DayCounter.wholeDays.
     */
    private fun calibrationText(context: Context, calibrationExpires: String?): String {
        if (calibrationExpires == null) {
            return context.getString(R.string.empty_data)
        }
        val expiry = DateUtils.parseDate(calibrationExpires)
        val days = DayCounter.days(expiry) - baseDay
        val formatted = DateUtils.formatDate(expiry.time)
        return if (days > 0) {
            formatted + " (" + context.getString(R.string.msg_days_left, days) + ")"
        } else {
            formatted + " (" + context.getString(R.string.msg_days_overdue, DayCounter.wholeDays(days.toInt())) + ")"
        }
    }

    private fun setupCalibrationProgress(context: Context, calibrationExpires: String?, pb: RoundCornerProgressBar) {
        // Remember the layout's own bar colour so a reused row can return to it
        if (pb.tag == null) pb.tag = pb.progressColor
        // With no date, a one-unit bar is filled completely and painted red.
        if (calibrationExpires == null) {
            pb.max = 1f
            pb.progress = 1f
            pb.setProgressColor(ContextCompat.getColor(context, R.color.colorRed))
            pb.invalidate()
        } else {
            val days = DayCounter.days(DateUtils.parseDate(calibrationExpires)) - baseDay
            if (days > 0) {
                // The bar uses a 720-day scale and fills as expiry nears, so 50 days left gives
                // progress 670 of 720.
                pb.max = 720f
                pb.progress = (720 - days.toInt()).toFloat()
            } else {
                pb.max = 720f
                pb.progress = 720f
            }
            // Progress reaches max only in the overdue branch, because any positive day count
            // leaves it below 720. So red means overdue, and every other state gets the colour
            // saved in the tag.
            if (pb.max <= pb.progress) {
                pb.setProgressColor(ContextCompat.getColor(context, R.color.colorRed))
                pb.invalidate()
            } else {
                pb.setProgressColor(pb.tag as Int)
                pb.invalidate()
            }
        }
    }

    private fun downloadText(context: Context, lastDownload: String?): String {
        if (lastDownload == null) {
            return context.getString(R.string.empty_data)
        }
        val expiration = DateUtils.parseDate(lastDownload)
        // The due date is the last download plus 90 days, so a download on day 960 with baseDay
        // 1000 gives 50 days left.
        val days = DayCounter.days(expiration) + 90 - baseDay
        val formatted = DateUtils.formatDate(expiration.time)
        return if (days > 0) {
            formatted + " (" + context.getString(R.string.msg_days_in_days, days) + ")"
        } else {
            formatted + " (" + context.getString(R.string.msg_download_overdue, DayCounter.wholeDays(days.toInt())) + ")"
        }
    }

    private fun setupDownloadProgress(context: Context, lastDownload: String?, pb: RoundCornerProgressBar) {
        if (lastDownload == null) {
            pb.max = 1f
            pb.progress = 1f
            pb.setProgressColor(ContextCompat.getColor(context, R.color.colorRed))
            pb.invalidate()
        } else {
            val days = DayCounter.days(DateUtils.parseDate(lastDownload)) + 90 - baseDay
            if (days > 0) {
                // This is the same 90-day window as the text, so 50 days left fills 40 of 90.
                pb.max = 90f
                pb.progress = (90 - days.toInt()).toFloat()
            } else {
                pb.max = 90f
                pb.progress = 90f
            }
            // Only the overdue branch reaches max here, and that turns the bar red.
            if (pb.max <= pb.progress) {
                pb.setProgressColor(ContextCompat.getColor(context, R.color.colorRed))
                pb.invalidate()
            }
        }
    }

    companion object
}

/*
 * Card that shows one driving or rest figure selected by a string key. labelFor picks the caption,
 * formatActual renders the current amount and formatMax the limit, and both formatters use the
 * user's stored time zone. bind feeds those strings into the progress_card views, fills the bar
 * from progress and maxProgress, and sets margins that depend on which column the card sits in.
 * Demo cards show a dash for both values instead of formatting anything, and the info icon
 * forwards taps to the supplied listener.
 */
package app.ui.item

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvavan.app.App
import com.cyvavan.app.R
import app.core.DateUtils
import app.core.dp
import app.databinding.ProgressCardBinding
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

class ProgressItem(private val key: String,
                   private val of: Long,
                   private val amount: Long?,
                   private val progress: Float,
                   private val maxProgress: Float,
                   private val isFirstColumn: Boolean,
                   private val isDate: Boolean,
                   private val isDemo: Boolean = false,
                   private val onInfoClickListener: () -> Unit = {}) : BindableItem {

    // Splits a seconds count into whole hours and leftover minutes, dropping leftover seconds. For
    // example, 37800 s gives 10 h 30 min, while 36000 s gives minutes 0, which selects the
    // hours-only string.
    private fun formatHoursMinutes(seconds: Long, context: Context): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = (TimeUnit.SECONDS.toMinutes(seconds) - hours * 60).toInt()

        return if (minutes != 0) {
            context.getString(R.string.field_hours_minutes, hours.toInt(), minutes)
        } else {
            context.getString(R.string.field_hours, hours.toInt())
        }
    }

    // Builds the limit text: durations for the driving-time keys and a plain count for the
    // reduction and extension keys. For the two rest start keys it is a date taken from amount,
    // not max. Unknown keys and null amounts give an empty string, which bind uses to hide the
    // title.
    private fun formatMax(type: String, max: Long, amount: Long?, context: Context, timeZone: String): String {
        return when (type) {
            "remainingDailyDrivingTime" -> context.getString(R.string.max_driving_time, formatHoursMinutes(max, context))
            "remainingDrivingTimeThisWeek" -> context.getString(R.string.max_driving_time, formatHoursMinutes(max, context))
            "remainingDrivingTimeNextWeek" -> context.getString(R.string.max_driving_time, formatHoursMinutes(max, context))
            "remainingDailyRestPeriodReductions" -> context.getString(R.string.max_int, max.toInt())
            "remainingExtensionsOfDrivingTimeTo10h" -> context.getString(R.string.max_int, max.toInt())
            "remainingDrivingTimeWithoutBreak" -> context.getString(R.string.max_driving_time, formatHoursMinutes(max, context))
            "dailyRestStartTime" -> {
                if (amount == null) {
                    ""
                } else {
                    // Amounts here are in seconds and are converted to milliseconds before
                    // DateUtils formats them.
                    DateUtils.formatDateInTimeZone(TimeUnit.SECONDS.toMillis(amount), timeZone)
                }
            }
            "weeklyRestStartTime" -> {
                if (amount == null) {
                    ""
                } else {
                    val millis = TimeUnit.SECONDS.toMillis(amount)
                    DateUtils.formatDateInTimeZone(millis, timeZone)
                }
            }
            else -> ""
        }
    }

    // Uses the same key cases as formatMax, but renders rest start keys as a time of day. A rest
    // start card therefore shows its time in the subtitle and its date in the title. Null amounts
    // give an empty string.
    private fun formatActual(type: String, actual: Long?, context: Context, timeZone: String): String {
        return when (type) {
            "remainingDailyDrivingTime" -> actual?.let { formatHoursMinutes(it, context) }.orEmpty()
            "remainingDrivingTimeThisWeek" -> actual?.let { formatHoursMinutes(it, context) }.orEmpty()
            "remainingDrivingTimeNextWeek" -> actual?.let { formatHoursMinutes(it, context) }.orEmpty()
            "remainingDailyRestPeriodReductions" -> actual?.let { "$actual" }.orEmpty()
            "remainingExtensionsOfDrivingTimeTo10h" -> actual?.let { "$actual" }.orEmpty()
            "remainingDrivingTimeWithoutBreak" -> actual?.let { formatHoursMinutes(it, context) }.orEmpty()
            "dailyRestStartTime" -> {
                if (actual == null) {
                    ""
                } else {
                    DateUtils.formatTime(TimeUnit.SECONDS.toMillis(actual), timeZone)
                }
            }
            "weeklyRestStartTime" -> {
                if (actual == null) {
                    ""
                } else {
                    DateUtils.formatTime(TimeUnit.SECONDS.toMillis(actual), timeZone)
                }
            }
            else -> ""
        }
    }

    override fun bind(rootView: View) {
        val viewBinding = ProgressCardBinding.bind(rootView)
        val context = rootView.context
        // Read on every bind, so a changed time zone preference shows up the next time the card is
        // bound.
        val timeZone = App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")

        viewBinding.valueText.text = labelFor(key, context)

        val actual = if (isDemo) {
            "-"
        } else {
            formatActual(key, amount, context, timeZone)
        }

        // Letters are shrunk so digits dominate; in a string such as "9h", only the h is drawn
        // smaller.
        viewBinding.subtitleText.text = enlargeLetters(actual)

        val max = if (isDemo) {
            "-"
        } else {
            formatMax(key, of, amount, context, timeZone)
        }

        viewBinding.titleText.text = max
        // An empty limit collapses the title, so unknown keys or missing rest start amounts leave
        // no blank line.
        viewBinding.titleText.visibility = if (max.isEmpty()) View.GONE else View.VISIBLE

        // Date cards carry no progress value, so the bar is drawn full (1 of 1) in gray.
        if (isDate) {
            viewBinding.progressBar.progress = 1f
            viewBinding.progressBar.setMax(1f)
            viewBinding.progressBar.setProgressColor(ContextCompat.getColor(rootView.context, R.color.gray))
        } else {
            viewBinding.progressBar.progress = progress
            viewBinding.progressBar.setMax(maxProgress)

            // Reaching or passing the maximum turns the bar red: progress 9 with max 9 is red, and
            // 8.5 with max 9 is green.
            if (progress >= maxProgress) {
                viewBinding.progressBar.setProgressColor(ContextCompat.getColor(rootView.context, R.color.red))
            } else {
                viewBinding.progressBar.setProgressColor(ContextCompat.getColor(rootView.context, R.color.green))
            }
        }

        val m16 = 16.dp
        val m8 = 8.dp

        // First-column cards get 16 dp on the left and 8 dp on the right, and the other column the
        // reverse. Two side-by-side cards thus have 16 dp outer edges and a 16 dp gap (8 + 8)
        // between them.
        if (isFirstColumn) {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(m16, m16, m8, 0)
            rootView.layoutParams = params
        } else {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(m8, m16, m16, 0)
            rootView.layoutParams = params
        }

        // The listener is set on every bind, replacing any listener left by an item previously
        // bound to this view.
        viewBinding.iconImage.setOnClickListener {
            onInfoClicked(it)
        }
    }

    private fun onInfoClicked(view: View) {
        onInfoClickListener()
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.progress_card

    // Maps the key to a caption string resource; unknown keys show a dash instead of failing.
    private fun labelFor(type: String, context: Context): String {
        val labelId = when (type) {
            "dailyRestStartTime" -> R.string.ready_for_daily_rest
            "remainingDrivingTimeWithoutBreak" -> R.string.driving_without_break
            "remainingDailyRestPeriodReductions" -> R.string.reduced_rest_days
            "weeklyRestStartTime" -> R.string.ready_for_weekly_rest
            "remainingDailyDrivingTime" -> R.string.max_driving_day
            "remainingDrivingTimeThisWeek" -> R.string.max_driving_this_week
            "remainingDrivingTimeNextWeek" -> R.string.max_driving_next_week
            "remainingExtensionsOfDrivingTimeTo10h" -> R.string.extensions_10_hours
            else -> null
        }
        return (labelId?.let { context.getString(it) } ?: "-")
    }

    // Shrinks every letter so that the numbers stand out
    private fun enlargeLetters(formatable: CharSequence): SpannableString {
        val string = SpannableString(formatable)

        for(i in formatable.indices) {
            if(string[i].isLetter()) {
                // Each letter gets its own one-character span at 0.4 relative size; digits, spaces
                // and punctuation keep full size.
                string.setSpan(RelativeSizeSpan(0.4f), i, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        return string
    }
}

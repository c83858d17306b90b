/*
 * Shows one week's date range and durations, converting the seconds the week holds before
 * formatting, and reports taps on the shared subject.
 */
package app.ui.item

import android.view.View
import app.core.DateUtils
import app.databinding.RelativeTextPairBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.wtd.WTDWeek
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Row for one working-time week: its dates, and its working time and lookbehind average.
 * A tap sends this row to [clicks].
 */
class WeeklyScheduleWeekItem(val week: WTDWeek, private val clicks: PublishSubject<WeeklyScheduleWeekItem>) :
    BindableItem {

    override fun bind(rootView: View) {
        val binding = RelativeTextPairBinding.bind(rootView)
        // The week bounds are epoch seconds, while the range formatter takes milliseconds.
        binding.textTitle.text = DateUtils.formatDateRange(
            TimeUnit.SECONDS.toMillis(week.from),
            TimeUnit.SECONDS.toMillis(week.to)
        )
        // Each duration is split into whole hours and leftover minutes, e.g. 9000 seconds gives 2
        // hours and 150 % 60 = 30 minutes.
        binding.textSubtitle.text = rootView.context.getString(
            R.string.week_working_time,
            TimeUnit.SECONDS.toHours(week.workingTime.toLong()),
            TimeUnit.SECONDS.toMinutes(week.workingTime.toLong()) % 60,
            TimeUnit.SECONDS.toHours(week.averageWorkingTime.toLong()),
            TimeUnit.SECONDS.toMinutes(week.averageWorkingTime.toLong()) % 60
        )
        // The listener is set on every bind, so a recycled view emits the item it now shows.
        rootView.setOnClickListener { clicks.onNext(this) }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.relative_text_pair
}

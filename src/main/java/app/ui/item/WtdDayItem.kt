package app.ui.item

import android.view.View
import com.cyvavan.app.R
import com.cyvavan.app.models.wtd.WTDDay
import app.core.DateUtils
import app.databinding.RelativeStatsBinding
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

/**
 * Row for one day's working time. Clicks are forwarded only for days that are not "workingDay".
 */
class WtdDayItem(val wtdDay: WTDDay, private val click: Q7.b_2<WtdDayItem>) : BindableItem {
    private val disposables = w7.a_2()

    override fun bind(rootView: View) {
        val viewBinding = RelativeStatsBinding.bind(rootView)
        val context = rootView.context

        // Only non-working days react to a click
        val disposable = d6.a_2.a(viewBinding.rowLayout)
            .D(v7.a_2.a())
            .J {
                if (wtdDay.dayTypeId != "workingDay") {
                    click.f(this)
                }
            }
        // Ties the click subscription to this item so that a() can dispose it when the row is
        // unbound.
        v6.a_2.d(disposable, disposables)

        viewBinding.thirdText.visibility = if (wtdDay.dayTypeId == "workingDay") View.GONE else View.VISIBLE

        val date = DateUtils.parseDate(wtdDay.localDayId)
        viewBinding.firstText.text = DateUtils.formatDate(date.time)

        val hours = TimeUnit.SECONDS.toHours(wtdDay.workingTime)
        // Keeps only the minutes left over after whole hours, e.g. 9000 s gives 2 h and 150 - 120
        // = 30 min.
        val minutes = TimeUnit.SECONDS.toMinutes(wtdDay.workingTime) - hours * 60

        viewBinding.secondText.text = context.getString(R.string.working_hours_minutes, hours, minutes)

        // Any type without its own icon, including "holiday" and unknown ids, keeps this default
        // icon.
        var icon = R.drawable.crash
        val type = when(wtdDay.dayTypeId) {
            "sickDay" -> {
                icon = R.drawable.sick
                context.getString(R.string.sick_day)
            }
            "holiday" -> {
                context.getString(R.string.holiday)
            }
            "workingDay" -> {
                icon = R.drawable.truck
                context.getString(R.string.working_day)
            }
            "idleDay" -> {
                icon = R.drawable.idle
                context.getString(R.string.idle_day)
            }
            else -> context.getString(R.string.holiday)
        }

        viewBinding.fourthText.text = type
        viewBinding.iconImage.setImageResource(icon)
    }

    /**
     * Disposes the click subscription so that a recycled view does not keep calling the old item.
     */
    override fun unbind() {
        disposables.d()
    }

    override fun getLayout(): Int {
        return R.layout.relative_stats
    }
}

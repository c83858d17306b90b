/*
 * Row for one working-time day. bind shows the date, the worked hours and minutes, and a day-type
 * label and icon. Tapping a non-working day publishes the item to the shared click subject. Each
 * bind adds a click subscription to the item's CompositeDisposable and unbind clears it, so a
 * second bind without unbind leaves two subscriptions publishing each tap.
 */
package app.ui.item

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import android.view.View
import com.cyvavan.app.R
import com.cyvavan.app.models.wtd.WTDDay
import app.core.DateUtils
import app.databinding.RelativeStatsBinding
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

class WtdDayItem(val wtdDay: WTDDay, private val click: PublishSubject<WtdDayItem>) : BindableItem {
    private val disposables = CompositeDisposable()

    override fun bind(rootView: View) {
        val viewBinding = RelativeStatsBinding.bind(rootView)
        val context = rootView.context

        // Only non-working days react to a click
        val disposable = viewBinding.rowLayout.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (wtdDay.dayTypeId != "workingDay") {
                    click.onNext(this)
                }
            }
        // Ties the click subscription to this item so that unbind() can dispose it when the row is
        // unbound.
        disposable.addTo(disposables)

        // The extra text is hidden for working days, the same rows that ignore clicks.
        viewBinding.thirdText.visibility = if (wtdDay.dayTypeId == "workingDay") View.GONE else View.VISIBLE

        val date = DateUtils.parseDate(wtdDay.localDayId)
        viewBinding.firstText.text = DateUtils.formatDate(date.time)

        // workingTime is in seconds; for example, 30600 s gives 8 hours and 30 minutes, with
        // leftover seconds dropped.
        val hours = TimeUnit.SECONDS.toHours(wtdDay.workingTime.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(wtdDay.workingTime.toLong()) - hours * 60

        viewBinding.secondText.text = context.getString(R.string.working_hours_minutes, hours, minutes)

        // crash stays the icon for holiday and for any unknown day type, and an unknown type also
        // gets the holiday label.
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

    override fun unbind() {
        disposables.clear()
    }

    override fun getLayout(): Int {
        return R.layout.relative_stats
    }
}

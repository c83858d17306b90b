/*
 * Binds one report entry from a generic report model into the constraint row: title, a subtitle
 * formatted by type, a type label, an icon and a due or overdue day count. The day count is
 * measured against a Date taken when the item is built, so the reference point does not move on
 * later binds. Tapping the row pushes this item to the shared subject, and getItem lets the
 * receiver read the model.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvavan.app.R
import com.cyvavan.app.models.report.GenericReportItemModel
import app.core.DateUtils
import app.core.NumberUtils.normalize
import app.databinding.ConstraintItemBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

class ReportItem(private val item: GenericReportItemModel, private val clickListener: PublishSubject<ReportItem>) :
    BindableItem {

    private val disposables = CompositeDisposable()
    private val today = Date()

    override fun bind(rootView: View) {
        val binding = ConstraintItemBinding.bind(rootView)
        binding.textDetail.text = item.title
        // A null subtitle shows the not-available string. Driver types reformat the subtitle as a
        // date, and other types show it unchanged.
        binding.textValue.text = item.subtitle?.let { formatSubtitle(item.type, it) } ?: rootView.context.getString(R.string.n_a)
        binding.textSubtitle.text = getTypeLabel(rootView.context, item.type)
        binding.textTitle.text = formatDueText(rootView.context, item.date, item.type, item.group)
        binding.iconImage.setImageDrawable(getTypeIcon(rootView.context, item.type))

        val clickDisposable = binding.constraintItem.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleClick)
        clickDisposable.addTo(disposables)
    }

    private fun formatDueText(context: Context, date: String?, type: String, group: String?): String {
        if (date == null) return context.getString(R.string.not_set)

        // Calibration and vehicle dates are parsed as plain dates, and every other type as a
        // date-time. The result is the number of whole days elapsed since that date, which is
        // negative for future dates.
        var diff = when (type) {
            "calibration", "vehicle", "vehicles" -> daysBetween(DateUtils.parseDate(date))
            else -> daysBetween(DateUtils.parseDateTime(date))
        }
        // Drivers are offset by 28 days and vehicles by 90 before normalizing. For example, a
        // driver date 30 days ago gives 30 - 28 = 2 before normalize. Calibration and other types
        // keep the raw difference.
        when (type) {
            "driver", "drivers" -> {
                diff -= 28
                diff = normalize(diff)
            }
            "vehicle", "vehicles" -> {
                diff -= 90
                diff = normalize(diff)
            }
        }
        // Only the group decides the wording. In both branches the number is passed through
        // normalize once more.
        return if (group == "overdue") {
            context.getString(R.string.overdue_x_days, normalize(diff))
        } else {
            context.getString(R.string.due_in_x_days, normalize(diff))
        }
    }

    override fun getLayout() = R.layout.constraint_item

    override fun unbind() {
        disposables.clear()
    }

    private fun handleClick(any: Any) {
        clickListener.onNext(this)
    }

    fun getItem() = item

    /**
     * Both times are cut to whole seconds, then toDays truncates toward zero. So 36 hours ago
     * yields 1, and 36 hours ahead yields -1.
     */
    private fun daysBetween(thatDay: Date): Int {
        return TimeUnit.SECONDS.toDays(TimeUnit.MILLISECONDS.toSeconds(today.time) - TimeUnit.MILLISECONDS.toSeconds(
            thatDay.time
        )).toInt()
    }

    private fun getTypeLabel(context: Context, type: String): String {
        return if (type == "calibration") context.getString(R.string.calibration)
        else context.getString(R.string.next_download)
    }

    private fun getTypeIcon(context: Context, type: String) = when (type) {
        "driver", "drivers" -> ContextCompat.getDrawable(context, R.drawable.ic_information)
        "vehicle", "vehicles" -> ContextCompat.getDrawable(context, R.drawable.ic_car)
        "calibration" -> ContextCompat.getDrawable(context, R.drawable.ic_calibration)
        else -> ContextCompat.getDrawable(context, R.drawable.ic_information)
    }

    private fun formatSubtitle(type: String, subtitle: String) = when (type) {
        "driver", "drivers" -> DateUtils.formatDate(DateUtils.parseDate(subtitle).time)
        else -> subtitle
    }
}

/*
 * Binds a generic report model into the compact image-and-text row, filling in the title, a
 * type-dependent subtitle, a type label, an icon and the due text. Day counts are measured from a
 * Date captured at construction, not at bind time. Taps on the container are forwarded to the
 * shared subject as this item, and getItem exposes the model to that receiver.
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
import app.databinding.ImageTextBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

class ReportItemCompact(
    private val item: GenericReportItemModel,
    private val clickListener: PublishSubject<ReportItemCompact>
) : BindableItem {

    private val disposables = CompositeDisposable()
    private val today = Date()

    override fun bind(rootView: View) {
        val binding = ImageTextBinding.bind(rootView)
        binding.dateText.text = item.title
        // A null subtitle falls back to the not-available text. Only driver types have the
        // subtitle reparsed and reformatted as a date.
        binding.valueText.text = item.subtitle?.let { formatSubtitle(item.type, it) } ?: rootView.context.getString(R.string.n_a)
        binding.subtitleText.text = getTypeLabel(rootView.context, item.type)
        binding.titleText.text = formatDueText(rootView.context, item.date, item.type, item.group)
        binding.iconView.setImageDrawable(getTypeIcon(rootView.context, item.type))

        val clickDisposable = binding.container.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleClick)
        clickDisposable.addTo(disposables)
    }

    private fun formatDueText(context: Context, date: String?, type: String, group: String?): String {
        // A missing date returns the not-set text before any parsing happens.
        if (date == null) return context.getString(R.string.not_set)

        // Date-only parsing applies to calibration and vehicle types, and date-time parsing to the
        // rest.
        var diff = when (type) {
            "calibration", "vehicle", "vehicles" -> daysBetween(DateUtils.parseDate(date))
            else -> daysBetween(DateUtils.parseDateTime(date))
        }
        // Vehicle counts subtract 90 days, so a date 100 days ago gives 10 before normalize.
        // Driver counts subtract 28, and other types are left as computed.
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
        // An overdue group picks the overdue wording. Any other group, including null, gets the
        // due-in wording.
        return if (group == "overdue") {
            context.getString(R.string.overdue_x_days, normalize(diff))
        } else {
            context.getString(R.string.due_in_x_days, normalize(diff))
        }
    }

    override fun getLayout() = R.layout.image_text

    override fun unbind() {
        disposables.clear()
    }

    private fun handleClick(any: Any) {
        clickListener.onNext(this)
    }

    fun getItem() = item

    /**
     * Both times are cut to whole seconds, then the difference is truncated toward zero to whole
     * days, so 47 hours ago gives 1.
     */
    private fun daysBetween(thatDay: Date): Int {
        return TimeUnit.SECONDS.toDays(
            TimeUnit.MILLISECONDS.toSeconds(today.time) - TimeUnit.MILLISECONDS.toSeconds(
                thatDay.time
            )
        ).toInt()
    }

    private fun getTypeLabel(context: Context, type: String): String {
        return if (type == "calibration") context.getString(R.string.calibration)
        else context.getString(R.string.next_download)
    }

    /**
     * Unrecognized types fall back to the information icon, the same one drivers use.
     */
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

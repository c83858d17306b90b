package app.ui.item

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import app.core.DateUtils
import app.databinding.ChartCardBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.readableTime
import java.util.concurrent.TimeUnit

/**
 * One day of the activity graph: the date ([date] in seconds) and the day's totals in the header,
 * the day's chart, and, while expanded, one row per violation. Tapping the header opens the day
 * ([onOpen]); the start icon expands or collapses the row ([onExpand]); a violation row reports
 * its violation ([onViolation]).
 */
class ActivityGraphItem(
    private val details: ActivityData,
    private val styles: Styles?,
    private val timeZoneId: String,
    private val date: Long,
    private val isExpanded: Boolean,
    private val onOpen: (ActivityData) -> Unit,
    private val onExpand: (Boolean) -> Unit,
    private val onViolation: (Violation) -> Unit
) : BindableItem {

    private val violationAdapter = ItemAdapter<BindableItem>()

    override fun getLayout(): Int = R.layout.chart_card

    override fun bind(rootView: View) {
        val b = ChartCardBinding.bind(rootView)

        b.titleText.text = DateUtils.formatDateInTimeZone(TimeUnit.SECONDS.toMillis(date), timeZoneId)
        b.subtitleText.text = details.group.totals
            .filter { it.len > 0 }
            .joinToString("  ") { "${it.title} ${it.readableTime()}" }

        b.chart.setIsZoomable(false)
        b.chart.setActivitiesModel(details)
        b.chart.setStyles(styles)
        b.chart.invalidate()

        b.topPanel.setOnClickListener { onOpen(details) }
        b.endIcon.setOnClickListener { onOpen(details) }
        b.startIcon.setOnClickListener { onExpand(!isExpanded) }

        violationAdapter.setItems(details.violations.map { violation ->
            ViolationRowItem(violation, timeZoneId, false) { onViolation(violation) }
        })
        b.recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        b.recyclerView.adapter = violationAdapter

        val legendVisibility = if (isExpanded && details.violations.isNotEmpty()) View.VISIBLE else View.GONE
        b.bottomPanel.visibility = legendVisibility
        b.recyclerView.visibility = legendVisibility
    }

    override fun unbind() {}
}

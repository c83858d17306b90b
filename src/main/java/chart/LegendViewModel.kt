/*
 * Turns a day's ActivityData into a flat list of rows and publishes it through chartLegend:
 * activity totals as coloured titles padded to an even count, then a violations section, a system
 * events section, or a single no-events row when both are empty. The violation listener is looked
 * up when a row is tapped, not when it is built, so a listener set after building still takes
 * effect.
 */
package chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.item.ColoredTitleItem
import app.ui.item.StringResItem
import app.ui.item.SystemEventItem
import app.ui.item.ViolationRowItem
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.activity.ActivityState
import com.cyvavan.app.models.activitygraph.readableState
import com.cyvavan.app.models.activitygraph.readableTime

/**
 * Builds the legend under a day's graph (time per activity, violations, system events) once and
 * keeps it across configuration changes. A tap on a violation goes to the listener set with
 * [setOnViolationClickListener].
 */
class LegendViewModel : ViewModel() {
    private val _chartLegend = MutableLiveData<List<BindableItem>>()
    val chartLegend: LiveData<List<BindableItem>> = _chartLegend

    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    private var onViolationClick: (Violation) -> Unit = {}

    fun setOnViolationClickListener(listener: (Violation) -> Unit) {
        onViolationClick = listener
    }

    /**
     * Picks the colour string for each activity state from the given styles.
     */
    private fun colorByState(state: ActivityState, styles: Styles): String {
        return when (state) {
            ActivityState.REST -> styles.rest.color
            ActivityState.AVAILABLE -> styles.available.color
            ActivityState.DRIVE -> styles.drive.color
            ActivityState.WORK -> styles.work.color
            ActivityState.UNKNOWN -> styles.unknown.color
        }
    }

    /** Without [chartStyles] the activity entries are drawn white. */
    fun buildChartLegend(activities: ActivityData, chartStyles: Styles?, timeZone: String) {
        // Once a legend has been published, later calls return at once, even with another day's
        // data; the built list is never empty, so this always holds after the first call.
        if (chartLegend.value != null && chartLegend.value!!.isNotEmpty()) {
            return
        }

        val legend = mutableListOf<BindableItem>()
        // Activities with zero length are left out, and each title carries its readable time.
        legend += activities.group.totals
            .filter { it.len > 0 }
            .map {
                ColoredTitleItem(
                    "${it.title} (${it.readableTime()})",
                    chartStyles?.let { styles -> colorByState(it.readableState(), styles) } ?: "#FFFFFF"
                )
            }

        // Keeps the two-column legend grid even
        if (legend.size % 2 != 0) {
            // E.g. three activity totals get a fourth, empty white entry.
            legend.add(ColoredTitleItem("", "#FFFFFF"))
        }

        if (activities.violations.isNotEmpty()) {
            legend += StringResItem(R.string.rule_violation_title)

            legend += activities.violations
                .map { violation ->
                    ViolationRowItem(violation, timeZone, true, onViolationClick = { onViolationClick(violation) })
                }
        }

        if (activities.eventGroup.system.isNotEmpty()) {
            legend += StringResItem(R.string.system_event_title)

            legend += activities.eventGroup.system
                .map { SystemEventItem(it, timeZone) }
        }

        // When both sections are empty, one no-events row takes their place.
        if (activities.eventGroup.system.isEmpty() && activities.violations.isEmpty()) {
            legend += StringResItem(R.string.no_system_events)
        }

        _chartLegend.value = legend
    }
}

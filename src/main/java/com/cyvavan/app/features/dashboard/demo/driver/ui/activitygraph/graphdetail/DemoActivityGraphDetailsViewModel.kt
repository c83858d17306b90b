/*
 * Builds, once per ViewModel, the legend list for the activity graph detail screen and publishes
 * it through chartLegend. buildChartLegend adds a colored title for each nonzero total, pads that
 * part to an even count, then adds a violations section, a system events section or a single
 * no-events message. Callers observe chartLegend and must call buildChartLegend to fill it.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.graphdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.activity.ActivityState
import com.cyvavan.app.models.activitygraph.readableState
import com.cyvavan.app.models.activitygraph.readableTime
import app.ui.item.ColoredTitleItem
import app.ui.item.SystemEventItem
import app.ui.item.StringResItem
import app.ui.item.ViolationRowItem
import app.ui.list.BindableItem

class DemoActivityGraphDetailsViewModel : ViewModel() {
  private val _chartLegend = MutableLiveData<List<BindableItem>>()
  val chartLegend : LiveData<List<BindableItem>> = _chartLegend

  /**
   * The when covers every ActivityState, so adding a state without a branch here stops
   * compilation.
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

  fun buildChartLegend(data : ActivityData, styles: Styles, timeZone: String) {
    // A built legend is never empty, since the last branch adds a message when both sections are
    // missing, so every call after the first returns here, even with different data.
    if (chartLegend.value != null && chartLegend.value!!.isNotEmpty()) {
      return
    }

    val legend = mutableListOf<BindableItem>()
    // Totals with len 0 or less are skipped; each kept total shows its title and readable time.
    legend += data.group.totals
      .filter { it.len > 0 }
      .map {
        ColoredTitleItem(
          "${it.title} (${it.readableTime()})",
          colorByState(it.readableState(), styles)
        )
      }

    // Keeps the two-column legend grid even
    if (legend.size % 2 != 0) {
      // Example: three nonzero totals become four items, the fourth a blank title on white.
      legend.add(ColoredTitleItem("", "#FFFFFF"))
    }

    if (data.violations.isNotEmpty()) {
      legend += StringResItem(R.string.rule_violation_title)

      legend += data.violations
        .map { ViolationRowItem(it, timeZone, false, onViolationClick = { /* ignore */ }) }
    }

    if (data.eventGroup.system.isNotEmpty()) {
      legend += StringResItem(R.string.system_event_title)

      legend += data.eventGroup.system
        .map { SystemEventItem(it, timeZone) }
    }

    // The message appears only when there are neither violations nor system events.
    if (data.eventGroup.system.isEmpty() && data.violations.isEmpty()) {
      legend += StringResItem(R.string.no_system_events)
    }

    // Setting value, not postValue, means this must run on the main thread.
    _chartLegend.value = legend
  }
}

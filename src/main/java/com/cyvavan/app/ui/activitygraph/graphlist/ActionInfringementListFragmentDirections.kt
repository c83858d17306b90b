/*
 * Builds the navigation actions that leave the infringement list screen, each carrying one
 * argument packed into a Bundle. The companion's factory methods return private data classes
 * implementing NavDirections. The navigation component reads getActionId to pick the destination
 * and getArguments for the payload. The argument's class is checked at runtime: Parcelable first,
 * then Serializable, and any other type throws.
 */
package com.cyvavan.app.ui.activitygraph.graphlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import java.io.Serializable

class ActionInfringementListFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns a NavDirections object whose arguments hold the given ActivityData under the key
     * "activity_data".
     */
    public fun actionToChartFragment(activityData: ActivityData): NavDirections =
        ActionInfringementListFragmentToChartFragment(activityData)

    public fun actionToViolationDetailDialog(violation: Violation): NavDirections =
        ActionInfringementListFragmentToViolationDetailDialog(violation)
  }

  /**
   * Because this is a data class, two directions built from equal ActivityData values compare
   * equal.
   */
  private data class ActionInfringementListFragmentToChartFragment(
    public val activityData: ActivityData,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_infringementListFragment_to_chartFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        @Suppress("DEPRECATION") val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. The receiving side must read the same "activity_data" key.
        if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java)) {
          result.putParcelable("activity_data", this.activityData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
          result.putSerializable("activity_data", this.activityData as Serializable)
        } else {
          // This is thrown only when getArguments runs, not when the directions object is created.
          throw UnsupportedOperationException(ActivityData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }

  private data class ActionInfringementListFragmentToViolationDetailDialog(
    public val violation: Violation,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_infringementListFragment_to_violationDetailDialog

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        @Suppress("DEPRECATION") val result = Bundle()
        // The same order applies here: Parcelable first, then Serializable, stored under
        // "violation".
        if (Parcelable::class.java.isAssignableFrom(Violation::class.java)) {
          result.putParcelable("violation", this.violation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Violation::class.java)) {
          result.putSerializable("violation", this.violation as Serializable)
        } else {
          throw UnsupportedOperationException(Violation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }
}

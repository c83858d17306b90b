/*
 * Builds the navigation action from the list screen to the chart screen and carries one
 * ActivityData under the key "activity_data". The companion factory is the only way to create it,
 * because the data class is private. At call time, getArguments picks Parcelable or Serializable
 * storage by checking the runtime class.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.graphlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import java.io.Serializable

class DemoActivityGraphListFragmentDirections private constructor() {
  private data class ActionInfringementListDemoFragmentToChartDemoFragment(
    val activityData: ActivityData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_infringementListDemoFragment_to_chartDemoFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java)) {
          result.putParcelable("activity_data", this.activityData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
          result.putSerializable("activity_data", this.activityData as Serializable)
        } else {
          // Thrown only when the arguments are built, not when the action is created.
          throw UnsupportedOperationException(ActivityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }

  companion object {
    fun actionInfringementListDemoFragmentToChartDemoFragment(activityData: ActivityData):
        NavDirections = ActionInfringementListDemoFragmentToChartDemoFragment(activityData)
  }
}

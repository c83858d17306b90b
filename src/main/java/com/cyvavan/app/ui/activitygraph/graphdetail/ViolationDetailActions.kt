/*
 * Builds the navigation action that opens the violation detail dialog from the chart and passes
 * one Violation under the key "violation". actionFor is the only public way to get it. The private
 * action class supplies the destination id and the argument bundle. Its equality and hash depend
 * only on the violation.
 */
package com.cyvavan.app.ui.activitygraph.graphdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Violation
import java.io.Serializable

class ViolationDetailActions {
  companion object {
    fun actionFor(
      violation: Violation
    ): NavDirections = ViolationDetailAction(
      violation
    )
  }

  private class ViolationDetailAction(
    private val violation: Violation
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chartFragment_to_violationDetailDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs when the arguments are read, not when the action is made, and Parcelable
      // wins if Violation is both; a type that is neither throws here.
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

    /**
     * Two actions are equal exactly when their violations are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViolationDetailAction) return false

      if (violation != other.violation) return false

      return true
    }

    override fun hashCode(): Int = violation.hashCode()

    override fun toString(): String =
        "ActionChartFragmentToViolationDetailDialog(violation=$violation)"
  }
}

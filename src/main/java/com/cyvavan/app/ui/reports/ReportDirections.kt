/*
 * Builds navigation directions for the openFullReportList action. The companion factory wraps a
 * report type in a private NavDirections, whose Bundle carries it under "reportType". Equality and
 * hash depend only on that type.
 */
package com.cyvavan.app.ui.reports

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvavan.app.R

class ReportDirections {
    companion object {
        fun openFullReportList(reportType: String): NavDirections =
            OpenFullReportListAction(reportType)
    }

    /**
     * The factory always passes a type, so the "overdue" default applies only to direct
     * construction.
     */
    private class OpenFullReportListAction(private val reportType: String = "overdue") : NavDirections {
        override fun getActionId(): Int = R.id.openFullReportList

        override fun getArguments(): Bundle {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            result.putString("reportType", this.reportType)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenFullReportListAction) return false

            if (reportType != other.reportType) return false

            return true
        }

        override fun hashCode(): Int {
            return reportType.hashCode()
        }

        override fun toString(): String {
            return "OpenFullReportList(reportType=$reportType)"
        }
    }
}

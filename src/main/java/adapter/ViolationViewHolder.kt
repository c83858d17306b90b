/*
 * Finds the row's text views once, when the row is created, and fills every one of them on each
 * bind, so a recycled row never keeps text from its previous violation.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import com.cyvavan.app.R

/** One violation row: date, severity, title and rule, and the driver's name when asked for. */
class ViolationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val driverText: TextView = view.findViewById(R.id.violationDriver)
    private val dateText: TextView = view.findViewById(R.id.violationDate)
    private val severityText: TextView = view.findViewById(R.id.violationSeverity)
    private val titleText: TextView = view.findViewById(R.id.violationTitle)
    private val ruleText: TextView = view.findViewById(R.id.violationRule)

    /**
     * A null item, such as a paged row not loaded yet, blanks every text and hides the driver line
     * whatever showDriver says.
     */
    fun bind(item: model.ViolationItem?, showDriver: Boolean) {
        driverText.visibility = if (showDriver && item != null) View.VISIBLE else View.GONE
        driverText.text = item?.driverFullName.orEmpty()
        // The timestamp is formatted with the "UTC" zone passed to DateUtils, not the device's
        // zone.
        dateText.text = item?.let { DateUtils.formatDateTime(it.date, "UTC") }.orEmpty()
        severityText.text = item?.severity.orEmpty()
        titleText.text = item?.title.orEmpty()
        ruleText.text = item?.rule.orEmpty()
    }
}

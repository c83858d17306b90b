/*
 * Renders one violation as a row. The title background follows its severity, the subtitle shows
 * the description, and the value shows the start time of day in the given time zone. The edit icon
 * appears only when showEditIcon is set, and a tap anywhere on the row calls onViolationClick.
 */
package app.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import app.core.DateUtils
import app.databinding.ImageTextItemBinding2
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Severity
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.severity
import java.util.concurrent.TimeUnit

class ViolationRowItem(
    private val violation: Violation,
    private val timeZone: String,
    private val showEditIcon: Boolean,
    private val onViolationClick: () -> Unit
) : BindableItem {

    override fun getLayout(): Int = R.layout.image_text_item_2

    override fun unbind() {}

    override fun bind(rootView: View) {
        val b = ImageTextItemBinding2.bind(rootView)
        // Each of the four severities picks its own background drawable; any other value leaves
        // the background unchanged.
        when (violation.severity()) {
            Severity.MOST_SERIOUS -> b.titleText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rectangle_violation_description_most_serious)
            Severity.VERY_SERIOUS -> b.titleText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rectangle_violation_description_very_serious)
            Severity.SERIOUS -> b.titleText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rectangle_violation_description_serious)
            Severity.MINOR -> b.titleText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rectangle_violation_description_minor)
            else -> {}
        }
        b.subtitleText.text = violation.description.minor
        // start is in seconds.
        b.valueText.text = DateUtils.formatTime(TimeUnit.SECONDS.toMillis(violation.start.toLong()), timeZone)
        b.imageView.visibility = if (showEditIcon) View.VISIBLE else View.GONE
        // The callback takes no arguments, so the caller must capture which violation it belongs
        // to.
        b.itemLayout.setOnClickListener { onViolationClick() }
    }
}

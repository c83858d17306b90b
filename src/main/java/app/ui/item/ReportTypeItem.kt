/*
 * Binds a report-category header row by mapping the type string to an icon and a label. Any
 * unrecognized type is shown with the overdue icon and label.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.content.Context
import android.view.View
import com.cyvavan.app.R
import app.databinding.RelativeIconTextBinding

class ReportTypeItem(private val type: String) : BindableItem {

    override fun bind(rootView: View) {
        val binding = RelativeIconTextBinding.bind(rootView)
        binding.textTitle.text = getTypeLabel(type, rootView.context)
        binding.iconImage.setImageResource(getIconResId(type))
    }

    override fun getLayout() = R.layout.relative_icon_text

    override fun unbind() {}

    /**
     * recentlyDownloaded and dueSoon get their own icons. Overdue and every other value share the
     * clock icon.
     */
    private fun getIconResId(reportType: String)= when (reportType) {
        "overdue" -> R.drawable.ic_clock
        "recentlyDownloaded" -> R.drawable.ic_arrow_down
        "dueSoon" -> R.drawable.ic_alert
        else -> R.drawable.ic_clock
    }

    /**
     * The label fallback mirrors the icon fallback, so an unknown type reads as overdue.
     */
    private fun getTypeLabel(reportType: String, ctx: Context) =
        when (reportType) {
            "overdue" -> ctx.getString(R.string.overdue)
            "recentlyDownloaded" -> ctx.getString(R.string.recently_downloaded)
            "dueSoon" -> ctx.getString(R.string.due_soon)
            else -> ctx.getString(R.string.overdue)
        }
}

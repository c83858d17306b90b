package diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.WeeklyScheduleWeekItem

/** Compares two lists of week rows: a row is the same week when its start matches. */
class WeekDiffCallback(
    private val oldItems: List<WeeklyScheduleWeekItem>,
    private val newItems: List<WeeklyScheduleWeekItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].week.from == newItems[newItemPosition].week.from

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].week == newItems[newItemPosition].week
}

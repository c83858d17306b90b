package diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.WtdDayItem

/** Compares two lists of day rows: a row is the same day when its day id matches. */
class WtdDayDiffCallback(
    private val oldItems: List<WtdDayItem>,
    private val newItems: List<WtdDayItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].wtdDay.dayId == newItems[newItemPosition].wtdDay.dayId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].wtdDay == newItems[newItemPosition].wtdDay
}

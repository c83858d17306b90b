package diff

import androidx.recyclerview.widget.DiffUtil
import filter.FilterableHolder

/** Compares two lists of filter rows: a row is the same filter when its type matches. */
class FilterableDiffCallback(
    private val oldItems: List<FilterableHolder>,
    private val newItems: List<FilterableHolder>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].selection.type == newItems[newItemPosition].selection.type

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].selection == newItems[newItemPosition].selection
}

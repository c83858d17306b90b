package app.search

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.ReportItemCompact

class SearchDiffCallback(private val oldItems : List<ReportItemCompact>, private val newItems : List<ReportItemCompact>) : DiffUtil.Callback(){
    /**
     * DiffUtil calls this only for pairs already matched by id; fields outside these five never
     * trigger a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item.title == newItems[newItemPosition].item.title &&
                oldItems[oldItemPosition].item.subtitle == newItems[newItemPosition].item.subtitle &&
                oldItems[oldItemPosition].item.date == newItems[newItemPosition].item.date &&
                oldItems[oldItemPosition].item.group == newItems[newItemPosition].item.group &&
                oldItems[oldItemPosition].item.type == newItems[newItemPosition].item.type
    }

    /**
     * Identity is the id alone, so an item whose other fields change is still matched as the same
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size;
    }
}

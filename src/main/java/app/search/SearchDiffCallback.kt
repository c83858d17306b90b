/*
 * Lets DiffUtil compare two lists of compact report items. Rows are matched by their model id, and
 * a matched row counts as changed when its title, subtitle, date, group or type differs.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.ReportItemCompact

class SearchDiffCallback(private val oldItems : List<ReportItemCompact>, private val newItems : List<ReportItemCompact>) : DiffUtil.Callback(){
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The id is not compared here because DiffUtil only asks this for pairs that
        // areItemsTheSame has already matched.
        return oldItems[oldItemPosition].getItem().title == newItems[newItemPosition].getItem().title &&
                oldItems[oldItemPosition].getItem().subtitle == newItems[newItemPosition].getItem().subtitle &&
                oldItems[oldItemPosition].getItem().date == newItems[newItemPosition].getItem().date &&
                oldItems[oldItemPosition].getItem().group == newItems[newItemPosition].getItem().group &&
                oldItems[oldItemPosition].getItem().type == newItems[newItemPosition].getItem().type
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].getItem().id == newItems[newItemPosition].getItem().id
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size;
    }
}

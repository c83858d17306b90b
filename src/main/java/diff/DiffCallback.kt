/*
 * Feeds DiffUtil two notification lists. Items match by id, and a matched item counts as unchanged
 * when its notification compares equal, so an edited notification with the same id is updated in
 * place rather than removed and inserted.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import holders.NotifyHolder

/**
 * Compares two notification lists: the same id is the same notification.
 */
class DiffCallback(
    private val oldItems: List<NotifyHolder>,
    private val newItems: List<NotifyHolder>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].notification == newItems[newItemPosition].notification
}

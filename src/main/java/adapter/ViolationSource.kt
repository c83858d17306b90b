package adapter

import androidx.recyclerview.widget.DiffUtil
import model.ViolationItem

/** How the violation list tells rows apart. */
sealed class ViolationSource : DiffUtil.ItemCallback<ViolationItem>() {

    /** Rows are the same violation when driver, time and rule match. */
    object Default : ViolationSource() {
        override fun areItemsTheSame(oldItem: ViolationItem, newItem: ViolationItem) =
            oldItem.driverId == newItem.driverId && oldItem.date == newItem.date &&
                oldItem.rule == newItem.rule

        override fun areContentsTheSame(oldItem: ViolationItem, newItem: ViolationItem) =
            oldItem == newItem
    }
}

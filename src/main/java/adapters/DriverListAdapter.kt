/*
 * Shows a checklist whose row 0 is "select all" and whose rows 1 to n are the drivers, with the
 * ticked ids kept in one set that both kinds of row read and change. A driver tap updates the set,
 * reports that driver, and redraws its own row and row 0, whose tick follows from whether the set
 * is full. A select-all tap either fills or empties the set, reports the new state and redraws
 * every row, without calling the per-driver listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.R
import com.cyvavan.app.models.violation.DriverShort

/**
 * A checklist of [drivers] under a "select all" row; [selectedIds] are checked at the start.
 * Ticks are reported through [onItemCheckedListener] and [onSelectAllChangedListener].
 */
class DriverListAdapter(
    private val drivers: List<DriverShort>,
    selectedIds: Collection<Long>
) : RecyclerView.Adapter<DriverListAdapter.Holder>() {

    var onItemCheckedListener: ((driverId: Long, isChecked: Boolean) -> Unit)? = null
    var onSelectAllChangedListener: ((isAllSelected: Boolean) -> Unit)? = null

    /**
     * Ids in selectedIds that match no driver are dropped here, so the set's size can be compared
     * with the list's size.
     */
    private val checkedIds = drivers.map { it.id }.filter { it in selectedIds }.toMutableSet()

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    /**
     * An empty driver list never counts as all selected, so row 0 stays unticked.
     */
    private fun isAllSelected() = drivers.isNotEmpty() && checkedIds.size == drivers.size

    override fun getItemCount() = drivers.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.view
        if (position == 0) {
            view.setText(R.string.select_all_drivers)
            view.isChecked = isAllSelected()
            view.setOnClickListener {
                val selectAll = !isAllSelected()
                checkedIds.clear()
                if (selectAll) checkedIds.addAll(drivers.map { it.id })
                onSelectAllChangedListener?.invoke(selectAll)
                notifyDataSetChanged()
            }
        } else {
            val driver = drivers[position - 1]
            view.text = driver.name
            view.isChecked = driver.id in checkedIds
            view.setOnClickListener {
                val checked = !view.isChecked
                if (checked) checkedIds.add(driver.id) else checkedIds.remove(driver.id)
                onItemCheckedListener?.invoke(driver.id, checked)
                notifyItemChanged(position)
                notifyItemChanged(0)
            }
        }
    }
}

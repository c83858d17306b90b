package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Shows [items] and, after them, at most one state row: the loading footer, the empty row, the
 * error row or a placeholder item. The view type of a row is its item's layout id.
 *
 * The empty, error and placeholder rows stand for a list without items, so adding items drops
 * them; the loading footer stays after the items until [removeLoadingFooter] or [clear].
 */
class ItemAdapter<T : BindableItem> : RecyclerView.Adapter<ItemAdapter.Holder>() {

    /** The list rows without the state row. Callers may change it and notify the adapter themselves. */
    val items: MutableList<T> = mutableListOf()

    private var stateRow: BindableItem? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        internal var item: BindableItem? = null
    }

    override fun getItemCount() = items.size + if (stateRow != null) 1 else 0

    override fun getItemViewType(position: Int) = row(position).getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.item?.unbind()
        val item = row(position)
        holder.item = item
        item.bind(holder.itemView)
    }

    override fun onViewRecycled(holder: Holder) {
        holder.item?.unbind()
        holder.item = null
    }

    private fun row(position: Int): BindableItem =
        if (position < items.size) items[position] else stateRow!!

    fun getItem(position: Int): T = items[position]

    fun indexOf(item: T) = items.indexOf(item)

    /** Replaces all items; [list] may be [items] itself. */
    fun setItems(list: List<T>) {
        val copy = list.toList()
        items.clear()
        items.addAll(copy)
        dropEmptyState()
        notifyDataSetChanged()
    }

    fun add(item: T) {
        items.add(item)
        dropEmptyState()
        notifyDataSetChanged()
    }

    fun addItem(item: T, position: Int) {
        items.add(position, item)
        dropEmptyState()
        notifyDataSetChanged()
    }

    fun addAll(list: List<T>) {
        items.addAll(list.toList())
        dropEmptyState()
        notifyDataSetChanged()
    }

    fun replaceItem(item: T, position: Int) {
        items[position] = item
        notifyItemChanged(position)
    }

    /** Removes the item without notifying, so the caller can notify the removal and keep its animation. */
    fun removeItem(position: Int): T = items.removeAt(position)

    /** Removes the items and the state row. */
    fun clear() {
        items.clear()
        stateRow = null
        notifyDataSetChanged()
    }

    /** Adds the loading footer after the items, once. */
    fun addLoadingFooter() {
        if (stateRow !is LoadingFooterItem) setStateRow(LoadingFooterItem())
    }

    fun removeLoadingFooter() {
        if (stateRow is LoadingFooterItem) setStateRow(null)
    }

    fun addEmptyItem() = setStateRow(MessageItem(R.string.list_empty))

    fun showError() = setStateRow(MessageItem(R.string.list_error))

    fun setPlaceholder(item: BindableItem) = setStateRow(item)

    fun removePlaceholder() {
        if (stateRow != null && stateRow !is LoadingFooterItem) setStateRow(null)
    }

    private fun dropEmptyState() {
        if (stateRow != null && stateRow !is LoadingFooterItem) stateRow = null
    }

    private fun setStateRow(row: BindableItem?) {
        stateRow = row
        notifyDataSetChanged()
    }
}

/** A progress bar shown after the items while the next page loads. */
internal class LoadingFooterItem : BindableItem {
    override fun bind(rootView: View) {}

    override fun unbind() {}

    override fun getLayout() = R.layout.list_loading_footer
}

/** One line of text in place of the items: the list is empty or could not be loaded. */
internal class MessageItem(@StringRes private val text: Int) : BindableItem {
    override fun bind(rootView: View) {
        (rootView as TextView).setText(text)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.list_message
}

/*
 * Shows a horizontal strip of 14 placeholder donut charts, with an EmptyItem2 between each pair,
 * nested inside one outer list row. The inner adapter is filled once and reused on every later
 * bind. Unbind saves the inner layout manager's scroll state. The next bind attaches a fresh
 * LinearLayoutManager and then restores that state.
 */
package app.dashboard

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.R
import app.databinding.RecyclerTextBinding
import adapters.ItemAdapter
import app.ui.item.EmptyItem2
import app.ui.list.BindableItem
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class SkeletonFooterItem : BindableItem {

    private val adapter = ItemAdapter<BindableItem>()

    private var recyclerView: RecyclerView? = null
    private var savedState: Parcelable? = null

    // Keeps the scroll position so the next bind can restore it
    override fun unbind() {
        savedState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun bind(rootView: View) {
        val binding = RecyclerTextBinding.bind(rootView)

        with(adapter) {
            // The adapter is filled only while empty, so rebinding this item does not append a
            // second set of 27 rows.
            if (itemCount == 0) {
                val chartData = createChartData(rootView.context)

                val items = mutableListOf<BindableItem>()
                val numDays = 14

                repeat(numDays) { i ->
                    items += PieChartViolationItem(chartData)

                    // Skipping the last index puts spacers only between charts, so 14 charts get
                    // 13 EmptyItem2 entries.
                    if (i != numDays - 1) {
                        items += EmptyItem2()
                    }
                }

                addAll(items)
            }
        }

        recyclerView = binding.recyclerView.apply {
            adapter = this@SkeletonFooterItem.adapter
            layoutManager = LinearLayoutManager(
                rootView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            // A new layout manager starts at the first item, so the saved state must be restored
            // after it is assigned; savedState stays null until the first unbind.
            savedState?.let {
                (layoutManager as LinearLayoutManager).onRestoreInstanceState(it)
            }
        }
    }

    /**
     * Builds a single slice of value 1, so each donut draws as one full ring in backgroundAlt with
     * no labels or gaps; all 14 charts share this one PieData.
     */
    private fun createChartData(ctx: Context): PieData {
        val pieEntries = ArrayList<PieEntry>()
        val dataSet = PieDataSet(pieEntries, "")

        with(dataSet) {
            pieEntries.add(PieEntry(1f))
            setColor(ContextCompat.getColor(ctx, R.color.backgroundAlt))
            setDrawValues(false)
            sliceSpace = 0f
        }

        return PieData(dataSet)
    }

    override fun getLayout() = R.layout.recycler_text

}

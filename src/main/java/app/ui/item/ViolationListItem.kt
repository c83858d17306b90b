/*
 * Hosts a horizontal inner list of violation donuts inside one row of an outer list. It has one
 * ViolationItem per model, oldest first, with an EmptyItem2 between neighbours. The inner adapter
 * is filled once and kept across binds, while the scroll position is saved on unbind and restored
 * on the next bind. A touch listener watches horizontal drags and reports through
 * enableViewPager2Scrolling whether the surrounding pager may take the swipe. createPieData turns
 * each model's severity counts into a coloured donut.
 */
package app.ui.item

import io.reactivex.rxjava3.subjects.PublishSubject
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import android.content.Context
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import app.databinding.RecyclerTextBinding
import adapters.ItemAdapter
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.violation.DriverViolationModel

class ViolationListItem(
    private val data: List<DriverViolationModel>,
    private val graphItemClick: PublishSubject<ViolationItem>,
    var enableViewPager2Scrolling: (Boolean) -> Unit = {},
) : BindableItem {

    private val adapter = ItemAdapter<BindableItem>()
    private var recyclerView: RecyclerView? = null
    private var scrollState: Parcelable? = null
    private var touchListener: ViolationListTouchListener? = null

    override fun getLayout(): Int = R.layout.recycler_text

    override fun bind(rootView: View) {
        val binding = RecyclerTextBinding.bind(rootView)

        // The adapter outlives the views, so items are built only on the first bind. Later binds
        // reuse them, along with their wiring to graphItemClick.
        if (adapter.itemCount == 0) {
            val items = ArrayList<BindableItem>()
            // Donuts run oldest first; the dates are yyyy-MM-dd, so text order is date order.
            val sortedData = data.sortedBy { it.date }
            for (model in sortedData) {
                items.add(
                    ViolationItem(
                        data = createPieData(model, rootView.context),
                        violationCount = model.violationAmount(),
                        violationDateMs = model.date?.let {
                            // A null date leaves violationDateMs null, which hides the date label
                            // under that donut.
                            DateUtils.parseDate(it).time
                        },
                        click = graphItemClick
                    )
                )
                // Spacers go only between donuts, so three models give donut, spacer, donut,
                // spacer, donut.
                if (model != sortedData.last()) {
                    items.add(EmptyItem2())
                }
            }
            adapter.setItems(items)
        }

        // The current RecyclerView is kept so that unbind can save its scroll state and detach the
        // listener.
        val rv = binding.recyclerView.also { recyclerView = it }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        // Removes the listener from an earlier bind, so a rebound view does not carry two of them.
        touchListener?.let { rv.removeOnItemTouchListener(it) }
        rv.addOnItemTouchListener(ViolationListTouchListener(rv, this).also { touchListener = it })

        // The restore runs after the new layout manager is set, because each bind replaces the old
        // one.
        scrollState?.let { (rv.layoutManager as LinearLayoutManager).onRestoreInstanceState(it) }
    }

    override fun unbind() {
        // The state is saved before the view moves to another row, and the next bind restores it.
        scrollState = recyclerView?.layoutManager?.onSaveInstanceState()
        touchListener?.let { recyclerView?.removeOnItemTouchListener(it) }
        touchListener = null
    }

    // Lets the surrounding ViewPager2 scroll only when the list is already at its start or end in the swipe direction
    private class ViolationListTouchListener(
        private val view: RecyclerView,
        private val listItem: ViolationListItem,
    ) : RecyclerView.OnItemTouchListener {

        private var lastX = 0

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

        /**
         * Always returns false, so it never takes the gesture and only toggles the pager. DOWN
         * records the starting x and UP re-enables the pager. A MOVE compares x with that start,
         * and moving left counts as scrolling forward.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.x.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    lastX = 0
                    listItem.enableViewPager2Scrolling(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val isScrollForward = e.x < lastX
                    val lastItem = listItem.adapter.itemCount - 1

                    when {
                        // Forward at the last item, or backward at the first, means the inner list
                        // can go no further, so the pager may take the swipe. With three donuts
                        // and two spacers, lastItem is 4.
                        isScrollForward && (view.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == lastItem -> listItem.enableViewPager2Scrolling(true)
                        !isScrollForward && (view.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0 -> listItem.enableViewPager2Scrolling(true)
                        else -> {
                            // Otherwise the inner list still has room to scroll, and the pager is
                            // told to stay put.
                            listItem.enableViewPager2Scrolling(false)
                            return false
                        }
                    }
                }
            }

            return false
        }
    }

    private fun createPieData(
        data: DriverViolationModel,
        ctx: Context,
    ): PieData {
        val v = ArrayList<PieEntry>()
        val dataSet = PieDataSet(v, "")
        // With zero violations, one full green slice is drawn so the donut is not blank.
        if (data.violationAmount() == 0) {
            v.add(PieEntry(1f))
            dataSet.setColor(ContextCompat.getColor(ctx, R.color.dateFinishGreen))
        } else {
            // Four slices in severity order, each matched by index to a colour in the list below.
            v.addAll(
                listOf(
                    PieEntry(data.minor.toFloat()),
                    PieEntry(data.serious.toFloat()),
                    PieEntry(data.verySerious.toFloat()),
                    PieEntry(data.mostSerious.toFloat())
                )
            )
            dataSet.setColors(
                listOf(
                    ContextCompat.getColor(ctx, R.color.chartMinor),
                    ContextCompat.getColor(ctx, R.color.colorOrange),
                    ContextCompat.getColor(ctx, R.color.colorPurple),
                    ContextCompat.getColor(ctx, R.color.details_orange)
                )
            )
        }
        // Slice values are hidden, and the slices touch with no gap.
        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 0f
        return PieData(dataSet)
    }
}

/*
 * Checks ItemAdapter under Robolectric by laying out a themed RecyclerView at a fixed 1080 by 1920
 * size and reading the TextViews it created. Items are TextItem rows that count their bind and
 * unbind calls, so a test can see how often the adapter bound them. Each test builds its own
 * adapter and changes it. It then lays the list out again and compares the visible texts, view
 * types and counts.
 */
package adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.list.BindableItem
import com.cyvavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemAdapterTest {

    /**
     * Wraps the application context in the app theme before any layout is inflated from it.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /** Shows its text in the list's message layout and records what the adapter called. */
    private class TextItem(val text: String) : BindableItem {
        // Counts bind calls; the first test expects exactly one after the first layout.
        var bound = 0
        var unbound = 0

        override fun bind(rootView: View) {
            bound++
            (rootView as TextView).text = text
        }

        override fun unbind() {
            unbound++
        }

        // The layout id also serves as the view type, which the first test asserts through
        // getItemViewType.
        override fun getLayout() = R.layout.list_message
    }

    /**
     * Measures and lays out with exact specs because a RecyclerView only creates and binds
     * children during layout; without this pass childCount stays zero.
     */
    private fun laidOut(adapter: ItemAdapter<TextItem>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null // no disappearing views left over from change animations
        this.adapter = adapter
        layoutParams = FrameLayout.LayoutParams(1080, 1920)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Repeats the same fixed-size pass so that changes notified to the adapter show up among the
     * children before texts() reads them.
     */
    private fun RecyclerView.relayout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Casts every child to TextView, which holds for list_message rows and for the empty row
     * checked in the last test.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun itemsAreInflatedFromTheirLayoutAndBound() {
        val adapter = ItemAdapter<TextItem>()
        val first = TextItem("first")
        adapter.addAll(listOf(first, TextItem("second")))

        val list = laidOut(adapter)

        assertEquals(listOf("first", "second"), list.texts())
        assertEquals(R.layout.list_message, adapter.getItemViewType(0))
        assertEquals(1, first.bound)
    }

    @Test
    fun replaceAndRemoveWorkOnTheItemsAtTheirPositions() {
        val adapter = ItemAdapter<TextItem>()
        val a = TextItem("a")
        val b = TextItem("b")
        adapter.setItems(listOf(a, b, TextItem("c")))
        val list = laidOut(adapter)

        // replaceItem swaps the object at position 1, so the old b is no longer found by indexOf.
        adapter.replaceItem(TextItem("B"), 1)
        assertEquals(-1, adapter.indexOf(b))
        list.relayout()
        assertEquals(listOf("a", "B", "c"), list.texts())

        // The caller notifies the removal itself, as the swipe-to-delete list does.
        assertEquals(a, adapter.removeItem(0))
        adapter.notifyItemRemoved(0)
        list.relayout()
        assertEquals(listOf("B", "c"), list.texts())
        assertEquals("B", adapter.getItem(0).text)
    }

    @Test
    fun loadingFooterIsAddedOnceAfterTheItemsAndRemoved() {
        val adapter = ItemAdapter<TextItem>()
        adapter.add(TextItem("a"))

        // Called twice, the footer still appears once: itemCount is the one item plus one footer
        // row, and the footer is not put into items.
        adapter.addLoadingFooter()
        adapter.addLoadingFooter()
        assertEquals(2, adapter.itemCount)
        assertEquals(R.layout.list_loading_footer, adapter.getItemViewType(1))
        assertEquals(1, adapter.items.size)

        adapter.removeLoadingFooter()
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun emptyRowGoesAwayWhenItemsArrive() {
        val adapter = ItemAdapter<TextItem>()
        // The empty row is shown without being in items, and adding real items removes it from the
        // list.
        adapter.addEmptyItem()
        val list = laidOut(adapter)
        assertEquals(listOf(context.getString(R.string.list_empty)), list.texts())
        assertTrue(adapter.items.isEmpty())

        adapter.addAll(listOf(TextItem("a")))
        list.relayout()
        assertEquals(listOf("a"), list.texts())
    }
}

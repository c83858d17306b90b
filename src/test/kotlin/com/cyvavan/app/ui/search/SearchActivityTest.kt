/*
 * Robolectric tests for SearchActivity, which is opened with a "searchType" extra and a
 * "searchable" extra holding a GenericBusinessMenuResponse or null. The open helper runs the whole
 * activity setup. The type helper sets the input text and then drains the main looper, so the
 * filtered list and the found-count text are current before each assert. The tests check that
 * filtering ignores case and matches inside a name, that the close icon restores the full list,
 * which activity a tapped row starts and with which extras, and that a null searchable list shows
 * nothing.
 */
package com.cyvavan.app.ui.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenu
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * The entries have ids 1 to 3, and a row's id comes back as the "driver_id" extra: 2L for
     * Jonas Mann and 1L for Anna Berg in the tests below.
     */
    private val menu = GenericBusinessMenuResponse(listOf(
        GenericBusinessMenu(1, "Anna Berg", "2024-01-01", "2024-01-01 10:00:00"),
        GenericBusinessMenu(2, "Jonas Mann", "2024-01-02", "2024-01-02 10:00:00"),
        GenericBusinessMenu(3, "Hanna Lind", "2024-01-03", "2024-01-03 10:00:00")))

    /**
     * Walks the tree depth-first and collects every TextView's text, whatever its visibility. An
     * EditText is a TextView, so the search input's own text is in the result too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(type: String, searchable: GenericBusinessMenuResponse?): SearchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
            .putExtra("searchable", searchable).putExtra("searchType", type)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /**
     * Runs whatever the text change posted to the main looper, so the caller sees the list as it
     * is after the filter.
     */
    private fun type(activity: SearchActivity, text: String) {
        activity.findViewById<EditText>(R.id.searchInput).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(activity: SearchActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun companyFiltersDriversByNameAndOpensTheMatch() {
        val activity = open("drivers", menu)
        type(activity, "ANNA")
        // "ANNA" matches both "Anna Berg" and "Hanna Lind". The match therefore ignores case and
        // may fall anywhere in the name, not only at its start.
        assertTrue(texts(list(activity)).containsAll(listOf("Anna Berg", "Hanna Lind")))
        assertTrue("Jonas Mann" !in texts(list(activity)))
        assertEquals("Drivers found: 2", activity.findViewById<TextView>(R.id.emptyText).text.toString())

        // The close icon empties the input, and the count goes back to all three entries.
        activity.findViewById<View>(R.id.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", activity.findViewById<EditText>(R.id.searchInput).text.toString())
        assertEquals("Drivers found: 3", activity.findViewById<TextView>(R.id.emptyText).text.toString())

        type(activity, "jonas")
        // After "jonas" only Jonas Mann (id 2) is left, so child 0 is his row.
        list(activity).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DriverActivity::class.java.name, started.component!!.className)
        assertEquals(2L, started.getLongExtra("driver_id", 0))
        // For the "drivers" type, DriverActivity is told that a company opened it.
        assertTrue(started.getBooleanExtra("is_company", false))
    }

    @Test
    fun vehiclesOpenTheProfileAndSearchWithoutDataShowsNothing() {
        val vehicles = open("vehicles", menu)
        // "berg" leaves only Anna Berg. With the "vehicles" type, her name becomes "vehicle_title"
        // and her id is still sent as "driver_id".
        type(vehicles, "berg")
        assertEquals("Vehicles found: 1", vehicles.findViewById<TextView>(R.id.emptyText).text.toString())
        list(vehicles).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(vehicles).nextStartedActivity
        assertEquals(VehicleProfileActivity::class.java.name, started.component!!.className)
        assertEquals("Anna Berg", started.getStringExtra("vehicle_title"))
        assertEquals(1L, started.getLongExtra("driver_id", 0))

        // With a null searchable list, typing gives an adapter with zero items instead of failing.
        val empty = open("drivers", null)
        type(empty, "a")
        assertEquals(0, list(empty).adapter!!.itemCount)
        // This uses the earlier vehicles screen: its search icon finishes the activity.
        vehicles.findViewById<View>(R.id.searchIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vehicles.isFinishing)
    }
}

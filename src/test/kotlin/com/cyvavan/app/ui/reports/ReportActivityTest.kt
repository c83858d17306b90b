/*
 * Checks the report list screen against a StubServer whose seeded reports decide what each report
 * type returns. open stores an apiKey and starts ReportActivity with a title and a report type.
 * The tests then wait with settle until rows appear, read titles from the item_detail views, and
 * click rows to see which screen starts with which extras. The tall-screen qualifier matters
 * because rows() sees only the child views the RecyclerView has laid out.
 */
package com.cyvavan.app.ui.reports

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.settle
import com.cyvavan.app.models.report.GenericReportModel
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ReportActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun idleUntil(done: () -> Boolean) = settle(done)

    private fun list(activity: ReportActivity) = activity.findViewById<RecyclerView>(R.id.rv_content)

    /**
     * Returns only attached children, in display order. Header rows are included, but titles()
     * skips any row without item_detail.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }
    private fun titles(rv: RecyclerView) = rows(rv).mapNotNull { it.findViewById<TextView>(R.id.item_detail)?.text?.toString() }

    private fun open(type: String, key: String): ReportActivity {
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReportActivity::class.java)
            .putExtra("report_title", "Drivers report").putExtra("report_type", type)
        return Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
    }

    @Test
    fun companySeesGroupedDriverReportAndOpensDriverFromViewAll() {
        val key = server.createAccount("fleet@example.com", "x")
        server.seed(key) {
            // Five overdue drivers with last argument 1 to 5, then one due-soon driver with 9.
            // That last constructor argument is the value the row later sends as driver_id.
            reports["driver"] = (1..5).map { GenericReportModel("Driver $it", "2024-01-0$it", "2024-01-0$it 10:00:00", "overdue", "driver", it.toLong()) }
                .plus(GenericReportModel("Soon Driver", "2024-02-01", "2024-02-01 10:00:00", "dueSoon", "driver", 9)).toMutableList()
        }
        val activity = open("driver", key)
        idleUntil { titles(list(activity)).isNotEmpty() }

        assertEquals("Drivers report", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarReport).title)
        // The overdue group shows only its first three drivers, followed by the due-soon one. The
        // row holding a label view is then clicked to expand the group.
        assertEquals(listOf("Driver 1", "Driver 2", "Driver 3", "Soon Driver"), titles(list(activity)))
        rows(list(activity)).first { it.findViewById<TextView>(R.id.label) != null }.performClick()
        // After expanding, the list holds the five overdue drivers and no longer shows the
        // due-soon one.
        idleUntil { titles(list(activity)).size == 5 }
        assertEquals((1..5).map { "Driver $it" }, titles(list(activity)))

        rows(list(activity)).first { it.findViewById<TextView>(R.id.item_detail)?.text == "Driver 4" }.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DriverActivity::class.java.name, started.component!!.className)
        // driver_id comes from the row's last model argument, which is 4 for Driver 4.
        assertEquals(4L, started.getLongExtra("driver_id", 0))
        assertTrue(started.getBooleanExtra("is_company", false))
        assertEquals("Driver 4", started.getStringExtra("driver"))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun vehicleRowsOpenVehicleProfileAndEmptyOrFailedReportsShowHolders() {
        val key = server.createAccount("fleet2@example.com", "x")
        server.seed(key) {
            reports["calibration"] = mutableListOf(GenericReportModel("LY-123", "VIN1", "2024-03-01", "dueSoon", "calibration", 77))
        }
        val vehicles = open("calibration", key)
        idleUntil { titles(list(vehicles)).isNotEmpty() }
        rows(list(vehicles)).first { it.findViewById<TextView>(R.id.item_detail) != null }.performClick()
        idleUntil { shadowOf(vehicles).peekNextStartedActivity() != null }
        val started = shadowOf(vehicles).nextStartedActivity
        assertEquals(VehicleProfileActivity::class.java.name, started.component!!.className)
        assertEquals("LY-123", started.getStringExtra("vehicle_title"))
        // 77, the last model argument, is sent under driver_id even for a vehicle row.
        assertEquals(77L, started.getLongExtra("driver_id", 0))

        // No vehicle report was seeded, yet the list gets a first item, and its view type is
        // title_item.
        val empty = open("vehicle", key)
        idleUntil { list(empty).childCount > 0 }
        assertEquals(R.layout.title_item, list(empty).adapter!!.getItemViewType(0))

        // An unknown key makes the request fail, and the list shows list_error as text.
        val failed = open("driver", "no-such-key")
        val error = App.instance.getString(R.string.list_error)
        idleUntil { error in texts(list(failed)) }
        assertTrue(error in texts(list(failed)))
    }
}

/*
 * Opens VehicleProfileActivity against a StubServer shared by the class. An account is seeded with
 * a vehicle profile keyed by driver id 77, and the account's key is saved as "apiKey" in user
 * preferences so the screen's request is made for that account. The test then polls until the
 * RecyclerView has rows and checks the plate, the second value, the days-left text and the
 * empty_data text for the null field.
 */
package com.cyvavan.app.ui.vehicles

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.profile.VehicleProfileResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VehicleProfileActivityTest {

    /**
     * One server serves every test in the class. It is started before the first test and closed
     * after the last.
     */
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

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun companySeesTheVehicleProfileFromTheServer() {
        val key = server.createAccount("vehicles@example.com", "x")
        val day = SimpleDateFormat("yyyy-MM-dd")
        // 100L keeps the product in Long: 100 × 86,400,000 = 8,640,000,000 ms, which overflows
        // Int.
        val soon = day.format(Date(System.currentTimeMillis() + 100L * 86_400_000))
        // Key 77 must match the "driver_id" extra below, or the screen would ask for a profile
        // that isn't there.
        server.seed(key) { vehicleProfiles[77] = VehicleProfileResponse("LY-123", "WVW000111", soon, null) }
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)

        val intent = Intent(ApplicationProvider.getApplicationContext(), VehicleProfileActivity::class.java)
            .putExtra("vehicle_title", "LY-123").putExtra("driver_id", 77L)
        val activity = Robolectric.buildActivity(VehicleProfileActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_wrapper)
        // Sleeps 50 ms and drains the looper, at most 1200 times (about a minute), so a reply from
        // another thread can be shown. Once a child exists, the remaining iterations do nothing.
        repeat(1200) { if (list.childCount == 0) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("LY-123", "WVW000111")))
        // "soon" keeps only the date and drops the time of day, so the days left can come out as
        // 100 or 99. Either is accepted.
        assertTrue(shown.toString(), shown.any { it.contains("(" + activity.getString(R.string.msg_days_left, 100L)) || it.contains("(" + activity.getString(R.string.msg_days_left, 99L)) })
        // The profile's null fourth value is expected to be shown as the empty_data string.
        assertTrue(shown.toString(), activity.getString(R.string.empty_data) in shown)
        assertEquals(View.VISIBLE, list.visibility)
    }
}

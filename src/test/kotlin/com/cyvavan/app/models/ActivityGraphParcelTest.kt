/*
 * Checks the activity graph models. A full day of data and a set of twenty styles must come back
 * equal after being written to and read from a Parcel. The severity, shift text and isEmpty
 * helpers must give the expected answers for a fixed sample day. day builds one value of every
 * nested kind, so a field that the parcel code drops or reorders breaks equality.
 */
package com.cyvavan.app.models

import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.Descriptions
import com.cyvavan.app.models.activitygraph.Group
import com.cyvavan.app.models.activitygraph.Part
import com.cyvavan.app.models.activitygraph.Region
import com.cyvavan.app.models.activitygraph.Rest
import com.cyvavan.app.models.activitygraph.RollingDay
import com.cyvavan.app.models.activitygraph.Severity
import com.cyvavan.app.models.activitygraph.Shift
import com.cyvavan.app.models.activitygraph.Style
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.Totals
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.Activity
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.activity.isEmpty
import com.cyvavan.app.models.activitygraph.comments.ViolationComments
import com.cyvavan.app.models.activitygraph.events.Event
import com.cyvavan.app.models.activitygraph.events.SystemEvent
import com.cyvavan.app.models.activitygraph.readableShiftAndWorkTime
import com.cyvavan.app.models.activitygraph.severity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityGraphParcelTest {

    /**
     * Rewinding to position 0 is required before reading; otherwise the creator would start at the
     * end of the written data. The parcel is recycled after reading.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    private val description = Descriptions("Daily driving over 9h", "Art. 6(1)")

    /**
     * Holds one value of each nested type, including a nested activity, a violation with comments
     * and a system event, so the round trip covers all of them.
     */
    private fun day() = ActivityData(
        activities = listOf(Activity(0, 3600, 3, false, listOf(Part(10, 20)), listOf(Activity(0, 60, 2, true, emptyList(), emptyList())))),
        rollingDays = listOf(RollingDay(0, 86400, Shift(0, 50000, 32400, Rest(50000, 86400)))),
        rollingWeeks = emptyList(),
        violations = listOf(Violation(100, 200, 7, 2, description, ViolationComments("h1", null, "late ferry"))),
        eventGroup = Event(emptyList(), emptyList(), emptyList(), listOf(SystemEvent(5, 1, description)), emptyList()),
        group = Group(1700000000L, listOf(Totals(3600, 3, "Drive"))),
        regionGroup = Region(0, 86400)
    )

    @Test
    fun activityDaySurvivesParcel() {
        val day = day()
        assertEquals(day, roundTrip(day, ActivityData.CREATOR))
    }

    @Test
    fun stylesSurviveParcelInDeclarationOrder() {
        // Each style carries its own index: index 19, for example, gives "#000013", 19.0 and 19.5.
        // Swapping any two in the parcel would therefore change the result.
        val styles = List(20) { Style("#%06X".format(it), it.toFloat(), it + 0.5f) }
        // Styles is built reflectively through its single twenty-parameter constructor, with the
        // styles passed in order.
        val value = Styles::class.java.constructors.single { it.parameterCount == 20 }
            .newInstance(*styles.toTypedArray()) as Styles
        assertEquals(value, roundTrip(value, Styles.CREATOR))
    }

    @Test
    fun severityAndShiftTextFollowTheirRules() {
        // The sample violation's severityId gives SERIOUS, and 0 gives NONE.
        assertEquals(Severity.SERIOUS, day().violations.single().severity())
        assertEquals(Severity.NONE, day().violations.single().copy(severityId = 0).severity())
        // The expected text fits the shift values read as seconds: 50000 is 13 h 53 min with the
        // 20 s dropped, and 32400 in brackets is 9 h. With no work time the brackets show 0:00.
        assertEquals("13:53 (9:00)", day().rollingDays.single().shift.readableShiftAndWorkTime())
        assertEquals("13:53 (0:00)", Shift(0, 50000, null, null).readableShiftAndWorkTime())
    }

    @Test
    fun dayWithOnlyItsGroupsCountsAsEmpty() {
        // Only group and regionGroup keep their values, yet the day still counts as empty.
        val empty = day().copy(
            activities = emptyList(), rollingDays = emptyList(), violations = emptyList(),
            eventGroup = Event(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        )
        assertTrue(empty.isEmpty())
        assertFalse(day().isEmpty())
    }
}

/*
 * Groups one block of activity-graph data: activities, rolling days and weeks, violations, and
 * event, group and region objects. writeToParcel writes four size-prefixed lists followed by the
 * three single objects, and createFromParcel reads them back in the same sequence, so adding or
 * reordering a field means changing both. The isEmpty extension reports whether the block holds
 * any list content.
 */
package com.cyvavan.app.models.activitygraph.activity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.Group
import com.cyvavan.app.models.activitygraph.Region
import com.cyvavan.app.models.activitygraph.RollingDay
import com.cyvavan.app.models.activitygraph.RollingWeek
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.events.Event

@SuppressLint("ParcelCreator")
data class ActivityData(
    val activities: List<Activity>,
    val rollingDays: List<RollingDay>,
    val rollingWeeks: List<RollingWeek>,
    val violations: List<Violation>,
    val eventGroup: Event,
    val group: Group,
    val regionGroup: Region
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size and then its elements, so the reader knows where the
        // next section begins; an empty list writes only 0.
        parcel.writeInt(activities.size)
        activities.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rollingDays.size)
        rollingDays.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rollingWeeks.size)
        rollingWeeks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(violations.size)
        violations.forEach { it.writeToParcel(parcel, flags) }
        // The three single objects follow all lists and carry no count, so the stream always
        // contains exactly one of each.
        eventGroup.writeToParcel(parcel, flags)
        group.writeToParcel(parcel, flags)
        regionGroup.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityData> {
        override fun createFromParcel(parcel: Parcel): ActivityData {
            // Each size read here drives a repeat that consumes exactly that many elements; a size
            // that does not match what was written would misalign every later field.
            val activitiesSize = parcel.readInt()
            val activities = mutableListOf<Activity>()
            repeat(activitiesSize) { activities.add(Activity.CREATOR.createFromParcel(parcel)) }

            val daysSize = parcel.readInt()
            val rollingDays = mutableListOf<RollingDay>()
            repeat(daysSize) { rollingDays.add(RollingDay.CREATOR.createFromParcel(parcel)) }

            val weeksSize = parcel.readInt()
            val rollingWeeks = mutableListOf<RollingWeek>()
            repeat(weeksSize) { rollingWeeks.add(RollingWeek.CREATOR.createFromParcel(parcel)) }

            val violSize = parcel.readInt()
            val violations = mutableListOf<Violation>()
            repeat(violSize) { violations.add(Violation.CREATOR.createFromParcel(parcel)) }

            val eventGroup = Event.CREATOR.createFromParcel(parcel)
            val group = Group.CREATOR.createFromParcel(parcel)
            val regionGroup = Region.CREATOR.createFromParcel(parcel)

            return ActivityData(activities, rollingDays, rollingWeeks, violations, eventGroup, group, regionGroup)
        }

        override fun newArray(size: Int): Array<ActivityData?> = arrayOfNulls(size)
    }
}

/**
 * True only when all four lists and the five event lists card, ferry, dwp, system and oos are
 * empty; group and regionGroup are not consulted, so a block with only those set still counts as
 * empty.
 */
fun ActivityData.isEmpty(): Boolean =
    activities.isEmpty() &&
            rollingDays.isEmpty() &&
            rollingWeeks.isEmpty() &&
            violations.isEmpty() &&
            eventGroup.card.isEmpty() &&
            eventGroup.ferry.isEmpty() &&
            eventGroup.dwp.isEmpty() &&
            eventGroup.system.isEmpty() &&
            eventGroup.oos.isEmpty()

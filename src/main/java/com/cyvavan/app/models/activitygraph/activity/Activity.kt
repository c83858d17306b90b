/*
 * Models a timed activity with a type id, a manual flag, compensation parts and nested
 * sub-activities, and writes them to a Parcel recursively. Extension functions derive a duration,
 * an h:mm label, a clamped midpoint and a state from the stored fields.
 */
package com.cyvavan.app.models.activitygraph.activity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.Part

@SuppressLint("ParcelCreator")
data class Activity(
    val start: Int,
    val end: Int,
    val typeId: Int,
    val manual: Boolean,
    val compensation: List<Part>,
    val subActivities: List<Activity>
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(typeId)
        // manual is stored as 1 or 0; createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (manual) 1 else 0)
        // Each list is prefixed with its size; sub-activities call this same method, so nested
        // trees are written depth-first.
        parcel.writeInt(compensation.size)
        compensation.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subActivities.size)
        subActivities.forEach { it.writeToParcel(parcel, flags) }
    }

    // 🔧 Factory for Parcelable deserialization
    companion object CREATOR : Parcelable.Creator<Activity> {
        override fun createFromParcel(parcel: Parcel): Activity {
            val start = parcel.readInt()
            val end = parcel.readInt()
            val typeId = parcel.readInt()
            val manual = parcel.readInt() != 0

            val compensationSize = parcel.readInt()
            val compensation = mutableListOf<Part>()
            repeat(compensationSize) {
                compensation.add(Part.CREATOR.createFromParcel(parcel))
            }

            val subActivitiesSize = parcel.readInt()
            val subActivities = mutableListOf<Activity>()
            repeat(subActivitiesSize) {
                // Recursion through CREATOR rebuilds nested sub-activities in the order they were
                // written.
                subActivities.add(CREATOR.createFromParcel(parcel))
            }

            return Activity(
                start = start,
                end = end,
                typeId = typeId,
                manual = manual,
                compensation = compensation,
                subActivities = subActivities
            )
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Treats time() as seconds: 5400 gives 1 hour and 90 % 60 = 30 minutes, so "1:30"; 3900 gives
 * "1:05" because minutes under 10 get a leading zero.
 */
fun Activity.readableTime(): String {
    val hours = this.time() / 60 / 60
    val minutes = this.time() / 60 % 60
    return "$hours:${if (minutes < 10) "0$minutes" else minutes.toString()}"
}

fun Activity.time(): Int {
    return this.end - this.start
}

/**
 * Clamps end down to defaultEnd and start up to defaultStart, then returns the truncated integer
 * midpoint: start 100, end 500 with defaultEnd 400 and defaultStart 200 gives 200 + 200 / 2 = 300.
 */
fun Activity.middleXorDefault(defaultEnd: Int, defaultStart: Int): Int {
    val end = if (this.end <= defaultEnd) this.end else defaultEnd
    val start = if (this.start >= defaultStart) this.start else defaultStart
    return start + (end - start) / 2
}

/**
 * Ids 0 to 3 map to distinct states; 4 and every other id give UNKNOWN.
 */
fun Activity.readableState(): ActivityState {
    return when (this.typeId) {
        0 -> ActivityState.REST
        1 -> ActivityState.AVAILABLE
        2 -> ActivityState.WORK
        3 -> ActivityState.DRIVE
        4 -> ActivityState.UNKNOWN
        else -> ActivityState.UNKNOWN
    }
}

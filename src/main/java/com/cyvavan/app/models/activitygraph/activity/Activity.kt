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

    /**
     * Layout: start, end, typeId, manual as an int, then the compensation count and items, then
     * the subActivities count and items. The reader must follow this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(typeId)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (manual) 1 else 0)
        parcel.writeInt(compensation.size)
        compensation.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subActivities.size)
        // Each sub-activity writes itself by this same method, so nested activities are stored
        // depth first with their own counts.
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
                // Reads nested activities by calling this method again; the depth of nesting is
                // limited only by how deep it was when written.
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

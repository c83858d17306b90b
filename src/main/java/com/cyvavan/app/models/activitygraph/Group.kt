/*
 * Parcelable group start time with its activity totals, which are written as a count followed by
 * each Totals in order.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Group(
    val start: Long,
    val totals: List<Totals>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(start)
        // The count comes first so that createFromParcel knows how many Totals to read back.
        parcel.writeInt(totals.size)
        totals.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            val start = parcel.readLong()
            val totals = mutableListOf<Totals>()
            // Reads follow the write order: start, then the count, then each Totals.
            repeat(parcel.readInt()) { totals.add(Totals.CREATOR.createFromParcel(parcel)) }
            return Group(start, totals)
        }

        override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
    }
}

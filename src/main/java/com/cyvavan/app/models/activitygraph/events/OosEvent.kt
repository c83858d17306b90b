/*
 * Holds one event as timestamp, ignored flag, id and type id, and copies it through an Android
 * Parcel field by field.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OosEvent(val timestamp: Int, val ignored: Boolean, val id: Long, val typeId: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        // The flag is written as an int, 1 for true and 0 for false; reading treats any nonzero
        // int as true.
        parcel.writeInt(if (ignored) 1 else 0)
        parcel.writeLong(id)
        parcel.writeInt(typeId)
    }

    companion object CREATOR : Parcelable.Creator<OosEvent> {
        override fun createFromParcel(parcel: Parcel): OosEvent {
            // Reads must follow the write order exactly (int, int, long, int), or every later
            // field shifts.
            return OosEvent(
                parcel.readInt(),
                parcel.readInt() != 0, parcel.readLong(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OosEvent?> {
            return arrayOfNulls(size)
        }
    }
}

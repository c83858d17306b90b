/*
 * Holds a system event as timestamp, type id and a nested Descriptions, and copies it through an
 * Android Parcel in one fixed order.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.Descriptions

@SuppressLint("ParcelCreator")
data class SystemEvent(val timestamp: Int, val typeId: Int, val description: Descriptions): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        parcel.writeInt(typeId)
        // Descriptions appends its own data to the same parcel right after the two ints.
        description.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SystemEvent> {
        override fun createFromParcel(parcel: Parcel): SystemEvent {
            // Both ints are read first, so Descriptions.CREATOR starts at the position where
            // writeToParcel appended the description data.
            return SystemEvent(
                parcel.readInt(),
                parcel.readInt(),
                Descriptions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SystemEvent?> {
            return arrayOfNulls(size)
        }
    }

}

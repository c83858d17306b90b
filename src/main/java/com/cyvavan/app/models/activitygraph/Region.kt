/*
 * Parcelable pair of start and end ints, written to the parcel start first.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Region(
    val start: Int,
    val end: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        /**
         * Arguments are evaluated left to right, matching the order that writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): Region = Region(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }
}

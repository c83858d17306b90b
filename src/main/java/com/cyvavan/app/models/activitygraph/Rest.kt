/*
 * Parcelable start and end ints; the parcel holds start, then end.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Rest(
    val start: Int,
    val end: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    companion object CREATOR : Parcelable.Creator<Rest> {
        /**
         * Left-to-right argument evaluation reads start before end, as writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Rest = Rest(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Rest?> = arrayOfNulls(size)
    }
}

/*
 * Wraps a start and end integer plus a Shift as an Android Parcelable: writeToParcel writes start,
 * end, then the shift's fields inline, and Creator reads them back in that order.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RollingDay(
    val start: Int,
    val end: Int,
    val shift: Shift
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(end)
        shift.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<RollingDay> {
        override fun createFromParcel(parcel: Parcel): RollingDay {
            // Arguments evaluate left to right, so the reads match the write order exactly.
            return RollingDay(parcel.readInt(), parcel.readInt(), Shift.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RollingDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RollingDay> = Creator()
    }

}

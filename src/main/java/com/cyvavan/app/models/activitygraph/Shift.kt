/*
 * Holds a shift's start, end, optional driving time and optional Rest, and writes them to a
 * Parcel; each nullable field is preceded by an int flag, 0 for absent and 1 for present, which
 * Creator checks before reading the value.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Shift(
    val start: Int,
    val end: Int,
    val drivingTime: Int?,
    val rest: Rest?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(end)
        // A null drivingTime writes only the 0 flag, while 3600 writes 1 then 3600.
        if (drivingTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(drivingTime)
        }
        if (rest == null) out.writeInt(0) else {
            out.writeInt(1)
            rest.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Shift> {

        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Rest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Shift?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shift> = Creator()
    }
}

/*
 * Stores a from/to pair of Long values with a timezone string and implements Parcelable by hand,
 * so CREATOR rebuilds it from a parcel through the private constructor.
 */
package com.cyvavan.app.models.activitygraph.activity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Range(val from: Long, val to: Long, val timezone: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeString(timezone)
    }

    class Creator : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            return Range(parcel)
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Range> = Creator()
    }

    /**
     * Reads must follow writeToParcel's order, from, to, then timezone; any mismatch would swap or
     * corrupt the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong()!!,
        parcel.readLong()!!,
        parcel.readString()!!
    )
}

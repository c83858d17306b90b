/*
 * Holds one Dwp event as a Parcelable value. It carries a country number in place of CardEvent's
 * slot, and its Creator must read fields back in the order writeToParcel writes them.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DwpEvent(
    val timestamp: Int, val ignored: Boolean,
    val id: Long, val country: Int, val typeId: Int
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        // The boolean is stored as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if(ignored) 1 else 0)
        parcel.writeLong(id)
        parcel.writeInt(country)
        parcel.writeInt(typeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DwpEvent> = Creator()
    }

    class Creator : Parcelable.Creator<DwpEvent> {
        /**
         * Reads are positional and must match the writes: timestamp, flag, id, country, typeId.
         */
        override fun createFromParcel(parcel: Parcel) = DwpEvent(
            parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<DwpEvent?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one ferry event as a Parcelable value with four fields: timestamp, flag, id and typeId.
 * Its Creator rebuilds it by reading those fields in writeToParcel's order.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FerryEvent(
    val timestamp: Int, val ignored: Boolean,
    val id: Long, val typeId: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if(ignored) 1 else 0)
        parcel.writeLong(id)
        parcel.writeInt(typeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FerryEvent> = Creator()
    }

    class Creator : Parcelable.Creator<FerryEvent> {
        /**
         * There are exactly four reads, one per written field, so Event's loop stays aligned with
         * the next element.
         */
        override fun createFromParcel(parcel: Parcel) = FerryEvent(
            parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readLong(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<FerryEvent?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one card event as a Parcelable value. writeToParcel writes it field by field, and the
 * nested Creator rebuilds it by reading the fields back in exactly that order.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CardEvent(
    val timestamp: Int, val ignored: Boolean,
    val id: Long, val slot: Int, val typeId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        // The flag travels as an int, 1 or 0, and the Creator reads any nonzero value back as
        // true.
        parcel.writeInt(if(ignored) 1 else 0)
        parcel.writeLong(id)
        parcel.writeInt(slot)
        parcel.writeInt(typeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardEvent> = Creator()
    }

    class Creator : Parcelable.Creator<CardEvent> {
        /**
         * Arguments are read positionally, so they must follow the write order: timestamp, flag,
         * id, slot, typeId.
         */
        override fun createFromParcel(parcel: Parcel) = CardEvent(
            parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CardEvent?> {
            return arrayOfNulls(size)
        }

    }
}

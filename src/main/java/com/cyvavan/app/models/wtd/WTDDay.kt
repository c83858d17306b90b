/*
 * Converts one day entry to an Android Parcel and back through CREATOR. WTDWeek also writes and
 * reads these entries inline as part of its own parcel.
 */
package com.cyvavan.app.models.wtd

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WTDDay(
    var dayTypeId: String,
    val dayId: Long,
    val localDayId: String,
    val workingTime: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (string, long, string, int) must match the read order in
     * createFromParcel exactly, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayTypeId)
        parcel.writeLong(dayId)
        parcel.writeString(localDayId)
        parcel.writeInt(workingTime)
    }

    class Creator : Parcelable.Creator<WTDDay> {
        /**
         * The non-null assertions throw if a string reads back as null, which a parcel written by
         * writeToParcel never produces for these non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): WTDDay {
            return WTDDay(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WTDDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WTDDay> = Creator()
    }
}

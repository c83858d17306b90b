/*
 * Converts one week to an Android Parcel and back through CREATOR. A week holds its days plus
 * working-time totals and a from/to range. The days are written as a count followed by each
 * WTDDay's own fields, so reading a week also depends on WTDDay's field order.
 */
package com.cyvavan.app.models.wtd

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WTDWeek(
    var days: List<WTDDay>,
    var averageWorkingTime: Int,
    var totalLookbehindWorkingTime: Int,
    var workingTime: Int,
    val from: Long,
    val to: Long
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many day records follow; for example, three
        // days write 3 and then three day blocks.
        parcel.writeInt(days.size)
        days.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(averageWorkingTime)
        parcel.writeInt(totalLookbehindWorkingTime)
        parcel.writeInt(workingTime)
        parcel.writeLong(from)
        parcel.writeLong(to)
    }

    class Creator : Parcelable.Creator<WTDWeek> {
        override fun createFromParcel(parcel: Parcel): WTDWeek {
            val daysSize = parcel.readInt()
            // The list is presized to the count. Days are read before the scalar fields because
            // they were written first.
            val days = ArrayList<WTDDay>(daysSize)
            for (i in 0 until daysSize) {
                days.add(WTDDay.CREATOR.createFromParcel(parcel))
            }
            // The remaining reads follow the write order: three ints (average, lookbehind total,
            // working time), then from and to as longs.
            return WTDWeek(
                days,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WTDWeek?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WTDWeek> = Creator()
    }
}

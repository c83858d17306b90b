/*
 * Parcelable pair of minor and major description strings, written to the parcel and read back in
 * that order.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Descriptions(
    val minor: String,
    val major: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minor)
        parcel.writeString(major)
    }

    companion object CREATOR : Parcelable.Creator<Descriptions> {
        /**
         * A null string read from the parcel becomes an empty string, so neither field ends up
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Descriptions =
            Descriptions(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<Descriptions?> = arrayOfNulls(size)
    }
}

/*
 * Describes one driver file and lets it pass through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.cyvavan.app.models.download

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class DriverFile(
    val fileSize: String,
    val size: String,
    val fileName: String,
    val uploadedAt: Long,
    val downloadedAt: Long?,
    val hash: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileSize)
        parcel.writeString(size)
        parcel.writeString(fileName)
        parcel.writeLong(uploadedAt)
        // The nullable downloadedAt is written as an int flag: 0 means null, and 1 means a long
        // follows. This lets the reader know whether to read the long.
        if (downloadedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(downloadedAt)
        }

        parcel.writeString(hash)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DriverFile> {
        /**
         * Each read must match the write order exactly. A null string from the parcel makes the !!
         * throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DriverFile = DriverFile(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            (if (parcel.readInt() == 0) null else parcel.readLong()),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DriverFile?> = arrayOfNulls(size)
    }

}

/*
 * Carries a colour string and a vertical range from minY to maxY, parcelled as the string followed
 * by two floats and restored by Creator in the same order.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Style(
    val color: String,
    val minY: Float,
    val maxY: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeFloat(minY)
        out.writeFloat(maxY)
    }

    class Creator : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
            // readString returns a nullable value, and !! asserts that the non-null color written
            // by writeToParcel is present.
            return Style(parcel.readString()!!, parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = Creator()
    }
}

/*
 * Wraps a single status string in a Parcelable: writeToParcel writes it as the only parcel entry,
 * and CREATOR reads it back through the private constructor.
 */
package com.cyvavan.app.models.activitygraph.comments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CommentUpdate(val status: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(status)

    class Creator : Parcelable.Creator<CommentUpdate> {
        override fun createFromParcel(parcel: Parcel): CommentUpdate = CommentUpdate(parcel)
        override fun newArray(size: Int): Array<CommentUpdate?> = arrayOfNulls<CommentUpdate>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentUpdate> = Creator()
    }

    /**
     * readString()!! throws if the parcel holds null where status was expected.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!
    )
}

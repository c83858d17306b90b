/*
 * Holds a hashId plus optional, mutable manager and driver comment texts as a Parcelable;
 * writeToParcel writes hashId, managerComment, then driverComment, and the private constructor
 * reads them back in that same order.
 */
package com.cyvavan.app.models.activitygraph.comments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Model of comments that relates either to driver or manager.
 */
@SuppressLint("ParcelCreator")
data class ViolationComments(val hashId: String, var managerComment: String?, var driverComment: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hashId)
        parcel.writeString(managerComment)
        parcel.writeString(driverComment)
    }

    class Creator : Parcelable.Creator<ViolationComments> {
        override fun createFromParcel(parcel: Parcel): ViolationComments = ViolationComments(parcel)
        override fun newArray(size: Int): Array<ViolationComments?> = arrayOfNulls<ViolationComments>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViolationComments> = Creator()
    }

    /**
     * Only hashId is forced non-null here; either comment may come back null, matching its
     * nullable property.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
            )
}

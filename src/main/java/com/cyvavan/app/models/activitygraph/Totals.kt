/*
 * Describes one activity total: a duration in seconds, a state type id and a title, all parcelled
 * in that order. Extensions map the id to an ActivityState and format the duration as hours and
 * zero-padded minutes.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.activity.ActivityState

@SuppressLint("ParcelCreator")
data class Totals (
    val len: Int,
    val typeId: Int,
    val title: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(len)
        out.writeInt(typeId)
        out.writeString(title)
    }

    companion object CREATOR: Parcelable.Creator<Totals> {
        override fun createFromParcel(parcel: Parcel): Totals {
            // Reads in the same order writeToParcel writes. The !! throws if the parcel holds a
            // null string where title is expected.
            return Totals(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Totals?> {
            return arrayOfNulls(size)
        }

    }
}

// Totals extensions
fun Totals.readableState(): ActivityState {
    // Uses the same 0 to 4 numbering as the activityState keys in Styles. Any id outside that
    // range also falls back to UNKNOWN.
    return when (this.typeId) {
        0 -> ActivityState.REST
        1 -> ActivityState.AVAILABLE
        2 -> ActivityState.WORK
        3 -> ActivityState.DRIVE
        4 -> ActivityState.UNKNOWN
        else -> ActivityState.UNKNOWN
    }
}

fun Totals.readableTime(): String {
    // Integer division drops leftover seconds, and hours are not capped at 24. For example, len
    // 3725 gives hours 1 and minutes 2.
    val hours: Int = this.len / 60 / 60
    val minutes: Int = (this.len / 60 % 60)
    val ret = "${hours}:"
    // Pads single-digit minutes, so 3725 seconds becomes "1:02" rather than "1:2".
    if (minutes < 10) {
        return "$ret" + "0${minutes}"
    }
    return ret + minutes
}

/*
 * Holds one violation interval with numeric type and severity ids, a description and comments, and
 * converts it to an Android Parcel and back. The severity extension turns the numeric id into a
 * Severity value. Fields are written and read in one fixed sequence, so writeToParcel and CREATOR
 * must change together.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.cyvavan.app.models.activitygraph.comments.ViolationComments

@SuppressLint("ParcelCreator")
data class Violation(
    val start: Int,
    val end: Int,
    val typeId: Int,
    val severityId: Int,
    val description: Descriptions,
    @Json(name = "comment") val comments: ViolationComments
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the four ints first and then hands the parcel to the nested objects; createFromParcel
     * reads them back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(typeId)
        parcel.writeInt(severityId)
        description.writeToParcel(parcel, flags)
        comments.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Violation> {
        override fun createFromParcel(parcel: Parcel): Violation {
            return Violation(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Descriptions.CREATOR.createFromParcel(parcel),
                ViolationComments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Violation?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Ids 1 to 4 map to rising severities; 0, negatives and any other id fall back to NONE, so
 * severityId 7 gives NONE.
 */
fun Violation.severity(): Severity =
    when(severityId) {
        1 -> Severity.MINOR
        2 -> Severity.SERIOUS
        3 -> Severity.VERY_SERIOUS
        4 -> Severity.MOST_SERIOUS
        else -> Severity.NONE
    }

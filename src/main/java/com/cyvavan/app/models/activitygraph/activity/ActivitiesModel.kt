/*
 * Wraps a list of ActivityData with shared Styles and writes both to a Parcel as an element count,
 * each element, then the styles.
 */
package com.cyvavan.app.models.activitygraph.activity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyvavan.app.models.activitygraph.Styles

@SuppressLint("ParcelCreator")
data class ActivitiesModel(
    val data: List<ActivityData>,
    val styles: Styles
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many ActivityData records to read before Styles
        // begins; an empty list writes only 0.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        styles.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivitiesModel> {
        override fun createFromParcel(parcel: Parcel): ActivitiesModel {
            val size = parcel.readInt()
            val data = mutableListOf<ActivityData>()
            repeat(size) {
                data.add(ActivityData.CREATOR.createFromParcel(parcel))
            }
            // Styles is read only after all list items, mirroring the sequence in writeToParcel.
            val styles = Styles.CREATOR.createFromParcel(parcel)
            return ActivitiesModel(data, styles)
        }

        override fun newArray(size: Int): Array<ActivitiesModel?> {
            return arrayOfNulls(size)
        }
    }
}

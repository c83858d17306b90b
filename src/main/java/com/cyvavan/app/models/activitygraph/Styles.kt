/*
 * Holds the twenty Style entries that describe how each part of the activity graph is drawn,
 * parsed from JSON and passed between Android components as a Parcelable. Moshi maps the JSON keys
 * activityState0 to activityState4 onto rest, available, work, drive and unknown. The other
 * entries use their property names as keys. Parcel packing depends on writeToParcel and
 * createFromParcel handling the twenty entries in the same fixed order.
 */
package com.cyvavan.app.models.activitygraph

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The required CREATOR is supplied by the companion object named CREATOR below.
 */
@SuppressLint("ParcelCreator")
data class Styles (
        @Json(name = "activityState0")
        val rest: Style,
        @Json(name = "activityState1")
        val available: Style,
        @Json(name = "activityState2")
        val work: Style,
        @Json(name = "activityState3")
        val drive: Style,
        @Json(name = "activityState4")
        val unknown: Style,
        val weeklyRest: Style,
        val dailyRest: Style,
        val dailyShift: Style,
        val violation: Style,
        val compensation: Style,
        val regionOOS: Style,
        val crewDrive: Style,
        val crewCoDrive: Style,
        val eventDwp: Style,
        val eventOos: Style,
        val eventCard: Style,
        val eventFerry: Style,
        val eventSystem: Style,
        val dailyRestMustEnd: Style,
        val weeklyRestMustStart: Style
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Style writes itself in constructor order, which is the layout the parcel relies on.
     * createFromParcel reads back by position only, so adding, removing or reordering a field here
     * must be matched there, or later entries are read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        rest.writeToParcel(out, flags)
        available.writeToParcel(out, flags)
        work.writeToParcel(out, flags)
        drive.writeToParcel(out, flags)
        unknown.writeToParcel(out, flags)
        weeklyRest.writeToParcel(out, flags)
        dailyRest.writeToParcel(out, flags)
        dailyShift.writeToParcel(out, flags)
        violation.writeToParcel(out, flags)
        compensation.writeToParcel(out, flags)
        regionOOS.writeToParcel(out, flags)
        crewDrive.writeToParcel(out, flags)
        crewCoDrive.writeToParcel(out, flags)
        eventDwp.writeToParcel(out, flags)
        eventOos.writeToParcel(out, flags)
        eventCard.writeToParcel(out, flags)
        eventFerry.writeToParcel(out, flags)
        eventSystem.writeToParcel(out, flags)
        dailyRestMustEnd.writeToParcel(out, flags)
        weeklyRestMustStart.writeToParcel(out, flags)
    }

    companion object CREATOR: Parcelable.Creator<Styles> {
        override fun createFromParcel(parcel: Parcel): Styles {
            // Each call consumes the next Style from the parcel, so the nth call fills the nth
            // constructor parameter in the same order writeToParcel wrote them.
            return Styles(
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel),
                    Style.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Lets the platform allocate typed arrays when unparcelling collections of Styles.
         */
        override fun newArray(size: Int): Array<Styles?> {
            return arrayOfNulls(size)
        }

    }
}

// Styles extensions
fun Style.middleY(fontHeight: Float = 0f): Float {
    // Returns the vertical midpoint of the style's band, shifted up by fontHeight. For example,
    // minY 10, maxY 30 and fontHeight 4 give 10 + 10 - 4 = 16.
    return this.minY + ((this.maxY - this.minY) / 2) - fontHeight
}

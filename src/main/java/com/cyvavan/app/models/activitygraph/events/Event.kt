/*
 * Bundles five event lists into one Parcelable. writeToParcel emits each list as a size int
 * followed by its elements, in the fixed order card, ferry, dwp, system, oos. The Creator reads
 * the lists back in that same order. Each element is written by its own writeToParcel and read by
 * its own type's CREATOR, so every element type must consume exactly what it wrote.
 */
package com.cyvavan.app.models.activitygraph.events

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Event(
    val card: List<CardEvent>, val ferry: List<FerryEvent>,
    val dwp: List<DwpEvent>, val system: List<SystemEvent>,
    val oos: List<OosEvent>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each count precedes its list so the reader knows how many elements to read before the next
     * list's count. For example, two card events and no other events write 2, then the two cards,
     * then four zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(card.size)
        card.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(ferry.size)
        ferry.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(dwp.size)
        dwp.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(system.size)
        system.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(oos.size)
        oos.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

    class Creator : Parcelable.Creator<Event> {
        /**
         * Each loop reads exactly the stored count, which leaves the parcel at the next list's
         * size int. Changing the list order here without changing it in writeToParcel would make
         * sizes be read as fields.
         */
        override fun createFromParcel(parcel: Parcel): Event {

            val cardSize = parcel.readInt()
            // The list is presized to the count read. A count of zero gives an empty list, and the
            // loop body never runs.
            val card = ArrayList<CardEvent>(cardSize)
            for (x in 0..<cardSize) {
                val event = CardEvent.CREATOR.createFromParcel(parcel)
                card.add(event)
            }

            val ferrySize = parcel.readInt()
            val ferry = ArrayList<FerryEvent>(ferrySize)
            for (x in 0..<ferrySize) {
                val event = FerryEvent.CREATOR.createFromParcel(parcel)
                ferry.add(event)
            }

            val dwpSize = parcel.readInt()
            val dwp = ArrayList<DwpEvent>(dwpSize)
            for (x in 0..<dwpSize) {
                val event = DwpEvent.CREATOR.createFromParcel(parcel)
                dwp.add(event)
            }

            val systemSize = parcel.readInt()
            val system = ArrayList<SystemEvent>(systemSize)
            for (x in 0..<systemSize) {
                val event = SystemEvent.CREATOR.createFromParcel(parcel)
                system.add(event)
            }

            val oosSize = parcel.readInt()
            val oos = ArrayList<OosEvent>(oosSize)
            for (x in 0..<oosSize) {
                val event = OosEvent.CREATOR.createFromParcel(parcel)
                oos.add(event)
            }

            return Event(card, ferry, dwp, system, oos)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}

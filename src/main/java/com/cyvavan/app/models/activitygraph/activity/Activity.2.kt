package com.cyvavan.app.models.activitygraph.activity

/**
 * Splits time() into hours and zero-padded minutes, e.g. 3900 gives "1:05"; any leftover seconds
 * are dropped.
 */
fun Activity.readableTime(): String {
    val hours = this.time() / 60 / 60
    val minutes = this.time() / 60 % 60
    return "$hours:${if (minutes < 10) "0$minutes" else minutes.toString()}"
}

fun Activity.time(): Int {
    return this.end - this.start
}

/**
 * Clamps the activity to the given bounds before taking the midpoint, e.g. start 10, end 50,
 * defaultEnd 40 gives 25.
 */
fun Activity.middleXorDefault(defaultEnd: Int, defaultStart: Int): Int {
    val end = if (this.end <= defaultEnd) this.end else defaultEnd
    val start = if (this.start >= defaultStart) this.start else defaultStart
    return start + (end - start) / 2
}

/**
 * Codes 4 and above, or negative, all map to UNKNOWN.
 */
fun Activity.readableState(): ActivityState {
    return when (this.typeId) {
        0 -> ActivityState.REST
        1 -> ActivityState.AVAILABLE
        2 -> ActivityState.WORK
        3 -> ActivityState.DRIVE
        4 -> ActivityState.UNKNOWN
        else -> ActivityState.UNKNOWN
    }
}

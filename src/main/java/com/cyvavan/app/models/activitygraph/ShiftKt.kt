@file:JvmName("ShiftKt")

package com.cyvavan.app.models.activitygraph

fun Shift.readableTime(): String {
    // Treats time() as seconds, so 3900 gives h = 1 and m = 5, formatted as "1:05".
    val h = time() / 60 / 60
    val m = time() / 60 % 60
    return "$h:${if (m < 10) "0$m" else "$m"}"
}

fun Shift.readableShiftAndWorkTime(): String {
    // A null drivingTime is shown as "0:00" inside the parentheses.
    val h = (drivingTime ?: 0) / 60 / 60
    val m = (drivingTime ?: 0) / 60 % 60
    return "${readableTime()} ($h:${if (m < 10) "0$m" else "$m"})"
}

fun Shift.time(): Int {
    // Negative when end is before start.
    return end - start
}

// Midpoint of the shift after clamping its start and end to the given defaults
fun Shift.middleXorDefault(defaultEnd: Int, defaultStart: Int) =
    Math.max(start, defaultStart).let { left ->
        left + ((Math.min(end, defaultEnd).let { right ->
            right - left
        }) / 2)
    }

package app.core

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Returns the receiver milliseconds converted to seconds
 *
 * @return the receiver converted to seconds
 */
fun Long.millisToSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(this)
}

/**
 * Returns absolute of an integer
 *
 * @return the receiver as absolute
 */
fun Int.absoluteValue(): Int {
    return abs(this)
}

/**
 * Returns date converted to a long representing days
 *
 * @return number of whole days since the epoch
 */
fun Date.dateToDays(): Long {
    return TimeUnit.MILLISECONDS.toDays(this.time)
}

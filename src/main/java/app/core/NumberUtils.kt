package app.core

import kotlin.math.abs

object NumberUtils {

    /** The size of a signed count, e.g. -5 and 5 both give 5, for texts that carry the sign in words. */
    fun normalize(value: Int): Int = abs(value)

    fun normalize(value: Long): Long = abs(value)
}

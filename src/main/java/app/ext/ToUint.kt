package app.ext

/** The value, or 0 when it is negative: a count or time left never goes below zero. */
fun Int.toUint(): Int = if (this < 0) 0 else this

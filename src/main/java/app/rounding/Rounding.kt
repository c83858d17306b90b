/*
 * Adds an extension that rounds a Double through RoundingImpl, failing on NaN.
 */
package app.rounding

fun Double.roundToLongChecked(): Long {
    return RoundingImpl.roundToLongChecked(this)
}

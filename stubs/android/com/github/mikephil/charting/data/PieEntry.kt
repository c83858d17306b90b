// Stand-in for MPAndroidChart's PieEntry (the library is not served by any registry here): one
// slice value with an optional label.
package com.github.mikephil.charting.data

class PieEntry @JvmOverloads constructor(
    var value: Float,
    var label: String? = null,
) {
    /** The same value under the name the library's base Entry uses. */
    var y: Float
        get() = value
        set(v) { value = v }
}

// Stand-in for MPAndroidChart's Description (the library is not served by any registry here): the
// chart's description label; the app only switches it off.
package com.github.mikephil.charting.components

class Description {
    /** Whether the chart draws [text] in its lower right corner. */
    var isEnabled: Boolean = true
    var text: String = ""
}

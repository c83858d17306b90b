// Stand-in for MPAndroidChart's Legend (the library is not served by any registry here): when
// enabled, the chart draws one row of colour squares with the slice labels under the pie.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled: Boolean = true
}

// Stand-in for MPAndroidChart's PieData (the library is not served by any registry here): holds
// the single data set a pie chart draws.
package com.github.mikephil.charting.data

class PieData(var dataSet: PieDataSet) {
    val yValueSum: Float get() = dataSet.yValueSum
    val entryCount: Int get() = dataSet.entryCount
}

/*
 * Sets up an MPAndroidChart PieChart as a static pie or donut with no touch, description, legend
 * or extra padding.
 */
package app.core

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData

fun PieChart.setupPieChart(pieData: PieData) {
	data = pieData
	isDrawHoleEnabled = false
	setTouchEnabled(false)
	description.isEnabled = false
	legend.isEnabled = false

	setExtraOffsets(0f, 0f, 0f, 0f)
}

fun PieChart.setupDonutChart(pieData: PieData) {
	data = pieData
	isDrawHoleEnabled = true
	setTouchEnabled(false)
	description.isEnabled = false
	legend.isEnabled = false
	// The hole radius is a percentage of the chart radius, leaving a 15% ring.
	holeRadius = 85f

	setExtraOffsets(0f, 0f, 0f, 0f)
}

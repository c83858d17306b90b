/*
 * Tallies violations by four severity levels for one date, which may be null, with each count
 * starting at zero.
 */
package com.cyvavan.app.models.violation

class DriverViolationModel(
    val date: String?,
    var minor: Int = 0,
    var serious: Int = 0,
    var verySerious: Int = 0,
    var mostSerious: Int = 0,
) {
    /**
     * Sums the four counts as a plain Int, so very large totals can overflow.
     */
    fun violationAmount(): Int {
        return minor + serious + verySerious + mostSerious
    }
}

/*
 * Holds a driver's numeric id and name as an immutable value with data-class equality.
 */
package com.cyvavan.app.models.violation

data class DriverShort(
    val id: Long,
    val name: String
)

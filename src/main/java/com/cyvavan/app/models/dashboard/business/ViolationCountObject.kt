/*
 * Holds one integer count for a date string, listed inside GenericViolationItem.
 */
package com.cyvavan.app.models.dashboard.business

data class ViolationCountObject(
    val date: String,
    val value: Int
)

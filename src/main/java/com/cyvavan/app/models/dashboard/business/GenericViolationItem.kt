/*
 * Pairs a key string with its list of dated violation counts.
 */
package com.cyvavan.app.models.dashboard.business

data class GenericViolationItem (
    val key: String,
    val values: List<ViolationCountObject>
)

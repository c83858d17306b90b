/*
 * Holds one notification's id, message, query, time value and read flag as immutable data.
 */
package com.cyvavan.app.models.notifications

data class Notification(
    val id: Long,
    val message: String,
    val query: String,
    val time: Long,
    val read: Boolean,
)

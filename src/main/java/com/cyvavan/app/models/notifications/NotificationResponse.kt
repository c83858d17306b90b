/*
 * Wraps the notification list, which may be null rather than empty.
 */
package com.cyvavan.app.models.notifications

data class NotificationResponse(
    val data: List<Notification>?,
)

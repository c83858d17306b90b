/*
 * Extracts the notification list from a response. A null data field yields an empty list rather
 * than null.
 */
package app.network

import com.cyvavan.app.models.notifications.Notification
import com.cyvavan.app.models.notifications.NotificationResponse

internal object NotificationsMapper : (NotificationResponse) -> List<Notification> {
    override fun invoke(response: NotificationResponse): List<Notification> {
        return response.data.orEmpty()
    }
}

package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import com.cyvavan.app.models.notifications.Notification
import s7.b_2
import s7.h_2

class NotificationApi {
    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .rxRetrofit

    /**
     * Unwraps the response to its data list.
     */
    fun getNotifications(key: String): h_2<List<Notification>> {
        return client.b(UserService::class.java)
            .notifications(key = key)
            .C(NotificationsMapper)
    }

    /**
     * Calls the same notifications method with a notificationId and returns its result unmapped.
     */
    fun getNotification(key: String, notificationId: Long): b_2 {
        return client.b(UserService::class.java).notifications(key = key, notificationId = notificationId)
    }
}

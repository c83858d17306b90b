/*
 * Fetches notifications through UserService on the service() client, without setting a scheduler.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import com.cyvavan.app.models.notifications.Notification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NotificationApi {
    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .service()

    /**
     * NotificationsMapper turns a missing data list into an empty list, so subscribers never
     * receive null.
     */
    fun getNotifications(key: String): Single<List<Notification>> {
        return client.create(UserService::class.java)
            .notifications(key = key)
            .map(NotificationsMapper)
    }

    /**
     * Uses the notifications overload that takes an id and returns a Completable, so the caller
     * learns only success or failure and gets no body.
     */
    fun getNotification(key: String, notificationId: Long): Completable {
        return client.create(UserService::class.java).notifications(key = key, id = notificationId)
    }
}

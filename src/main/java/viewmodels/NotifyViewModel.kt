package viewmodels

import androidx.lifecycle.ViewModel
import app.network.NotificationApi
import app.ui.list.BindableItem
import holders.NotifyHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user's notifications, shown with times in [timeZone]. The rows currently on screen are kept
 * so a recreated screen shows them without asking the server again.
 */
class NotifyViewModel(
    private val notificationApi: NotificationApi,
    private val timeZone: String
) : ViewModel() {

    private var notifications: List<BindableItem>? = null

    /** GET the notifications as rows; the kept rows come back at once when there are some. */
    fun loadNotifications(key: String): Observable<List<BindableItem>> {
        notifications?.let { return Observable.just(it) }
        return notificationApi.getNotifications(key)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map<_, BindableItem> { NotifyHolder(it, timeZone) } }
            .doOnSuccess { notifications = it }
            .toObservable()
    }

    /** Tells the server the notification [id] was dismissed. */
    fun deleteNotification(key: String, id: Long): Completable =
        notificationApi.getNotification(key, id).subscribeOn(Schedulers.io())

    /** Keeps the rows as they stand after a swipe. */
    fun updateNotifications(items: List<BindableItem>) {
        notifications = items.toList()
    }
}

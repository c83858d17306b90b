package app.directive.ui

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.ViewModel

import com.cyvavan.app.models.wtd.WTDDay

import app.network.DirectiveDao

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A view model holding the streams of submitted items, item positions and driver ids,
 * and looking up directives through the [DirectiveDao].
 */
class DirectiveViewModel(private val directiveDao: DirectiveDao) : ViewModel()
{
    // *
    // Private Streams
    // *

    //The [Intent] stream for all intents pushed into this view model.
    private val intentSubject = PublishSubject.create<Intent>()

    private val itemSubject = BehaviorSubject.create<WTDDay>()

    private val positionSubject = BehaviorSubject.create<Int>()

    private val editedItemSubject = BehaviorSubject.create<WTDDay>()

    private val driverIdSubject = BehaviorSubject.create<Long>()

    // *
    // Streams
    // *

    val driverIds : Observable<Long>
        get() = driverIdSubject

    fun publishDriverId(driverId: Long)
    {
        driverIdSubject.onNext(driverId)
    }

    // Published via [publishEditedItem] and [submitItem], this [Observable] contains the most recently edited [WTDDay].
    val editedItems : Observable<WTDDay>
        get() = editedItemSubject

    fun publishEditedItem(editedItem: WTDDay)
    {
        editedItemSubject.onNext(editedItem)
    }

    //The [Triple] of the submitted item ([Parcelable]), its position and the driver id, read from each pushed [Intent].
    val submissions : Observable<Triple<Parcelable, Int, Long>>
        get() = intentSubject
            .map { intent ->
                Triple(intent.getParcelableExtra<Parcelable>("submitted_item")!!,
                        intent.getIntExtra("submitted_item_position", 0),
                        intent.getLongExtra("driver_id", 0L))
            }

    // Sends an [Intent] into the viewmodel
    fun pushIntent(intent: Intent)
    {
        intentSubject.onNext(intent)
    }

    //The most recent submitted item.
    val items : Observable<WTDDay>
        get() = itemSubject

    fun submitItem(item: WTDDay)
    {
        itemSubject.onNext(item)
        editedItemSubject.onNext(item)
    }

    //The most recently submitted item position.
    val positions : Observable<Int>
        get() = positionSubject

    fun publishPosition(position: Int)
    {
        positionSubject.onNext(position)
    }

    // *
    // Functions
    // *

    fun findDirective(userId: Long,
                      key: String,
                      itemId: String,
                      itemTypeId: String) = directiveDao.updateWtd(userId, key, itemId, itemTypeId)
}

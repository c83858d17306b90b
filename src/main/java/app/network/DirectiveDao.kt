/*
 * Reads and updates WTD records through WTDService on the service() client. updateWtd passes the
 * item id and type as dayId and dayTypeId. getWtdWeeks fetches one page inside the timestamp
 * window and maps it with WtdResponseMapper. Neither call sets a scheduler.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.WTDService
import com.cyvavan.app.models.wtd.WTDWeek
import io.reactivex.rxjava3.core.Single

class DirectiveDao {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .service()

    fun updateWtd(userId: Long, key: String, itemId: String, itemTypeId: String) =
        client.create(WTDService::class.java).update(id = userId,
            key = key,
            dayId = itemId,
            dayTypeId = itemTypeId)

    /**
     * instance is sent as the limit parameter. The response is reduced to weeks, whether a
     * next page exists, and lookbehind.
     */
    fun getWtdWeeks(
        userId: Long,
        key: String,
        startTimestamp: Long,
        timestampEnd: Long,
        start: Int,
        instance: Int
    ): Single<Triple<List<WTDWeek>, Boolean, Int>> {
        // A response without a navigation object maps to false for the next-page flag rather than
        // failing the Single.
        return client.create(WTDService::class.java)
            .wtd(
                id = userId,
                start = start,
                limit = instance,
                key = key,
                from = startTimestamp,
                to = timestampEnd
            ).map(WtdResponseMapper)
    }
}

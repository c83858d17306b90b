package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.WTDService
import com.cyvavan.app.models.wtd.WTDWeek
import s7.h_2

class DirectiveDao {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .rxRetrofit

    /**
     * Returns the service result unchanged, with no mapping.
     */
    fun updateWtd(userId: Long, key: String, itemId: String, itemTypeId: String) =
        client.b(WTDService::class.java).update(userId = userId,
            key = key,
            itemId = itemId,
            itemTypeId = itemTypeId)

    /**
     * instance is sent as the instances parameter. The response is reduced to weeks, whether a
     * next page exists, and lookbehind.
     */
    fun getWtdWeeks(
        userId: Long,
        key: String,
        startTimestamp: Long,
        timestampEnd: Long,
        start: Int,
        instance: Int
    ): h_2<Triple<List<WTDWeek>, Boolean, Int>> {
        return client.b(WTDService::class.java)
            .wtd(
                userId = userId,
                start = start,
                instances = instance,
                key = key,
                startTimestamp = startTimestamp,
                timestampEnd = timestampEnd
            ).C(WtdResponseMapper)
    }
}

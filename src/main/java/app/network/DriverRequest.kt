/*
 * Sends device analytics and upload-success reports through AnalyticsService, subscribed on the io
 * scheduler. reportSuccess2 builds its map from the device's Build fields plus the reader
 * description that readerInfoToJson serialises, and always marks the upload as successful.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.AnalyticsService
import org.json.JSONObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class DriverRequest {
    private val client = NetworkComponent.builder().module(App.instance.networkModule).build().service()
    /**
     * The device string is wrapped in a one-entry map under device.
     */
    fun sendAnalytics(key: String, device: String) = client.create(AnalyticsService::class.java)
        .analytics(key = key,
            device = hashMapOf("device" to device))
        .subscribeOn(Schedulers.io())

    /**
     * Returns null for a null reader, so reader_info is then sent with a null value. Otherwise it
     * returns a JSON string of the four fields, such as
     * {"manufacturerName":"X","productName":"Y","productId":1,"vendorId":2}. A null name is left
     * out of that string, because JSONObject.put with a null value removes the key.
     */
    private fun readerInfoToJson(readerInfo: ReaderInfo?) = readerInfo?.let { info ->
        val json = JSONObject()
        json.put("manufacturerName", info.manufacturerName)
        json.put("productName", info.productName)
        json.put("productId", info.productId)
        json.put("vendorId", info.vendorId)
        json.toString()
    }

    fun reportSuccess2(
        key: String,
        readerInfo: ReaderInfo?
    ): Completable {
        val params = buildReportParams(readerInfo)
        return client.create(AnalyticsService::class.java)
            .reportSuccess(key = key, uploadData = params)
            .subscribeOn(Schedulers.io())
    }

    private fun buildReportParams(readerInfo: ReaderInfo?): Map<String, String?> {
        // successful_upload is always the string 1. reader_info is null whenever no reader is
        // given.
        val params = mapOf(
            "model" to android.os.Build.MODEL,
            "android_version" to android.os.Build.VERSION.RELEASE,
            "manufacturer" to android.os.Build.MANUFACTURER,
            "reader_info" to readerInfoToJson(readerInfo),
            "successful_upload" to "1"
        )
        return params
    }

    /**
     * Describes the card reader. productId and vendorId are required ints, while either name may
     * be null.
     */
    data class ReaderInfo(
        val manufacturerName: String?,
        val productName: String?,
        val productId: Int,
        val vendorId: Int,
    )
}

package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.models.report.GenericReportResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class BusinessMenuApi2 {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .service()

    /**
     * Rx counterpart of BusinessMenuApi.getBusinessMenuItems: type fills the path and key is sent
     * as apiKey.
     */
    fun getMenuItem(
        key: String,
        type: String
    ): Single<GenericBusinessMenuResponse> =
        client.create(BusinessService::class.java)
            .menuItem(type = type, key = key)
            .subscribeOn(Schedulers.io())

    /**
     * type selects the report; key is sent as apiKey.
     */
    fun getReport(
        key: String,
        type: String
    ): Single<GenericReportResponse> =
        client.create(BusinessService::class.java)
            .report(type = type, key = key)
            .subscribeOn(Schedulers.io())
}

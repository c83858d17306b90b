package app.network

import P7.a_2
import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.models.report.GenericReportResponse
import s7.h_2

class BusinessMenuApi2 {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .rxRetrofit

    /**
     * Rx counterpart of BusinessMenuApi.getBusinessMenuItems: type is sent as menuItem and key as
     * beKey.
     */
    fun getMenuItem(
        key: String,
        type: String
    ): h_2<GenericBusinessMenuResponse> =
        client.b(BusinessService::class.java)
            .menuItem(menuItem = type, beKey = key)
            .N(a_2.b())

    /**
     * type selects the report; key is sent as beKey.
     */
    fun getReport(
        key: String,
        type: String
    ): h_2<GenericReportResponse> =
        client.b(BusinessService::class.java)
            .report(type = type, beKey = key)
            .N(a_2.b())
}

package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService
import com.cyvavan.app.api.DashboardService
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import oa.z_2
import s7.l_2
import y9.Q_2

class BusinessMenuApi {

    /**
     * Two separate components: the rx client serves the dashboard and vehicle calls, the coroutine
     * client only the menu items.
     */
    private val dashboardClient =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .rxRetrofit

    private val businessClient =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .coroutineRetrofit

    fun getBusinessDashboard(key: String): l_2<DashboardBusiness> =
        dashboardClient.b(DashboardService::class.java)
            .businessDashboard(key = key)

    fun getBusinessMenuItems(
        key: String,
        type: String
    ): Q_2<z_2<GenericBusinessMenuResponse>> =
        businessClient.b(BusinessService::class.java)
            .menuItemCoroutineAsync(menuItem = type, beKey = key)

    /**
     * The vehicle profile goes through the rx client with BusinessService; the key is passed as
     * token, not beKey.
     */
    fun getVehicleProfile(key: String, id: Long) =
        dashboardClient.b(BusinessService::class.java)
            .vehicle(vehicleId = id, token = key)
}

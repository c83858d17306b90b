/*
 * Fetches the private dashboard for one driver through DashboardService. id is sent as driverId,
 * and no scheduler is set.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.DashboardService

class PrivateDashboardApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .service()

    fun getPrivateDashboard(key: String, id: Long) =
        client.create(DashboardService::class.java)
            .privateDashboard(key = key, driverId = id)
}

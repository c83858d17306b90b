/*
 * Holds two network clients built from the application's network module. The one from service()
 * serves the Observable dashboard call and the vehicle profile, and the one from serviceApi()
 * serves the menu call that returns a Deferred Response. Each method creates its service interface
 * anew on every call and sets no scheduler, so the caller decides where the request runs.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService
import com.cyvavan.app.api.DashboardService
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Deferred
import retrofit2.Response

class BusinessMenuApi {

    /**
     * Built from service(). Both businessDashboard and vehicle go through this client, even though
     * vehicle belongs to BusinessService.
     */
    private val dashboardClient =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .service()

    /**
     * A second, separate component build. Its serviceApi() client is the one whose calls return
     * Deferred<Response>.
     */
    private val businessClient =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .serviceApi()

    fun getBusinessDashboard(key: String): Observable<DashboardBusiness> =
        dashboardClient.create(DashboardService::class.java)
            .businessDashboard(key = key)

    fun getBusinessMenuItems(
        key: String,
        type: String
    ): Deferred<Response<GenericBusinessMenuResponse>> =
        businessClient.create(BusinessService::class.java)
            .menuItemCoroutineAsync(type = type, key = key)

    /**
     * The vehicle profile goes through the rx client with BusinessService; the key is passed as
     * apiKey.
     */
    fun getVehicleProfile(key: String, id: Long) =
        dashboardClient.create(BusinessService::class.java)
            .vehicle(id = id, key = key)
}

package app.vehicles

import androidx.lifecycle.ViewModel
import app.network.BusinessMenuApi
import app.ui.item.DeviceInfoItem
import app.ui.list.BindableItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Loads one vehicle's profile (registration, VIN, calibration expiry, last download) and turns it
 * into the profile row.
 */
class VehicleProfileViewModel(private val businessMenuApi: BusinessMenuApi) : ViewModel() {

    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var driverId = 0L

    /** The vehicle id; the screens pass it under the "driver_id" extra. */
    fun setDriverId(driverId: Long) {
        this.driverId = driverId
    }

    fun loading(): Observable<Boolean> = loadingSubject

    /**
     * GET the profile of the vehicle set by setDriverId; loading is true until it answers or
     * fails.
     */
    fun getVehicleInfo(apiKey: String): Observable<BindableItem> {
        loadingSubject.onNext(true)
        return businessMenuApi.getVehicleProfile(apiKey, driverId)
            .map<BindableItem> {
                DeviceInfoItem(it.registrationNumber, it.vinNumber, it.calibrationExpires, it.lastDownload)
            }
            .doOnNext { loadingSubject.onNext(false) }
            .doOnError { loadingSubject.onNext(false) }
    }
}

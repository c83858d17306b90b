/*
 * Makes VehicleProfileViewModel instances that share the one BusinessMenuApi given at
 * construction, and no other view model.
 */
package app.vehicles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.BusinessMenuApi

/**
 * Builds the vehicle profile screen's VehicleProfileViewModel.
 */
class VehicleRepository(private val businessMenuApi: BusinessMenuApi) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VehicleProfileViewModel::class.java)) {
            // The unchecked cast holds because the class check above has passed.
            return VehicleProfileViewModel(businessMenuApi) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}

/*
 * Carries a vehicle's registration and VIN, with optional calibration and last-download strings.
 */
package com.cyvavan.app.models.profile

data class VehicleProfileResponse(
    val registrationNumber: String,
    val vinNumber: String,
    val calibrationExpires: String?,
    val lastDownload: String?,
){
    companion object {
        /**
         * Inlined at each use site, separately from the driver constant.
         */
        const val VEHICLE_CARD_DOWNLOAD_TIME = 90
    }
}

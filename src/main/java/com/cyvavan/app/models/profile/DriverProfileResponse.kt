/*
 * Carries a driver's profile, with its dates kept as plain strings and violations as DueObjects
 * entries.
 */
package com.cyvavan.app.models.profile

import com.cyvavan.app.models.dashboard.business.DueObjects

data class DriverProfileResponse(
    val birthday: String,
    val name: String,
    val cardValidFrom: String,
    val cardExpiration: String,
    val lastDownload: String?,
    val violations: List<DueObjects>
){
    companion object {
        /**
         * This constant is inlined at each use site, so callers must be recompiled when it
         * changes.
         */
        const val DRIVER_CARD_DOWNLOAD_TIME = 28
    }
}

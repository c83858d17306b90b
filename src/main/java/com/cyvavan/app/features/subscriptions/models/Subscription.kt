/*
 * Models one subscription from the list response; every field is nullable, and the JSON key
 * expires maps to expiresAt.
 */
package com.cyvavan.app.features.subscriptions.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subscription(
    val type: String?,
    val price: Price?,
    @Json(name = "expires") val expiresAt: Int?
) : Parcelable {

    /**
     * Known type values; TRIAL_BLOCKED has no title or billing resource in the extension
     * properties.
     */
    companion object {

        const val TRIAL_SUBSCRIPTION = "trial"
        const val TRIAL_BLOCKED = "trial_blocked"
        const val SIX_MONTH_SUBSCRIPTION = "subscription_plan_1"
        const val MONTHLY_SUBSCRIPTION = "subscription_plan_2"
        const val THREE_MONTH_SUBSCRIPTION = "subscription_plan_3"
    }
}

/*
 * Wraps the list endpoint's reply: a numeric code and the subscriptions.
 */
package com.cyvavan.app.features.subscriptions.models

data class SubscriptionsResponse(
    val code: Int,
    val result: List<Subscription>
)

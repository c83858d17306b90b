/*
 * Resolves a subscription's type to string resource IDs for its title and billing period, yielding
 * null for a null or unlisted type.
 */
@file:JvmName("SubscriptionKt")

package com.cyvavan.app.features.subscriptions.models

import com.cyvavan.app.R

val Subscription.nameId: Int?
    get() = when (type) {
        Subscription.TRIAL_SUBSCRIPTION -> R.string.subscription_trial_title
        Subscription.SIX_MONTH_SUBSCRIPTION -> R.string.subscription_six_month_title
        Subscription.MONTHLY_SUBSCRIPTION -> R.string.subscription_monthly_title
        Subscription.THREE_MONTH_SUBSCRIPTION -> R.string.subscription_three_month_title
        else -> null
    }

/**
 * Only the three paid plans have billing text; for example, a trial type gets a title but null
 * here.
 */
val Subscription.billedEveryId: Int?
    get() = when (type) {
        Subscription.SIX_MONTH_SUBSCRIPTION -> R.string.subscription_six_month_billed_every
        Subscription.MONTHLY_SUBSCRIPTION -> R.string.subscription_monthly_billed_every
        Subscription.THREE_MONTH_SUBSCRIPTION -> R.string.subscription_three_month_billed_every
        else -> null
    }

/*
 * Shared string keys, action tags and a status code for the demo dashboard screens.
 */
package com.cyvavan.app.features.dashboard.demo

/**
 * DemoCompanyActivity uses this as the argument key for its expired flag.
 */
const val IS_SUBSCRIPTION_EXPIRED = "is_subscription_expired"

const val SHOP = "SHOP"
const val CARD_DOWNLOAD = "CARD_DOWNLOAD"
const val LOGOUT = "LOGOUT"
const val SETTINGS = "SETTINGS"
const val PAYMENTS = "PAYMENTS"

const val IS_DRIVER = "is_driver"
const val USER_STATUS_CODE = 99

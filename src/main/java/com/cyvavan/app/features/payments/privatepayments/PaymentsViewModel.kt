package com.cyvavan.app.features.payments.privatepayments

private const val PAYPAL = "PayPal"

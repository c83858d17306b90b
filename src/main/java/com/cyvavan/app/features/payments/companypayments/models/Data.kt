/*
 * Error code and message nested in the token response's data field; neither is nullable.
 */
package com.cyvavan.app.features.payments.companypayments.models

data class Data(
        val errorCode: Int,
        val errorMsg: String
)

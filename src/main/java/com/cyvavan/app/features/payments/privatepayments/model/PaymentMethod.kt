/*
 * Local model of one stored payment method, with every field nullable as copied from the GraphQL
 * response. An extension property picks a card logo drawable by the method's type.
 */
package com.cyvavan.app.features.payments.privatepayments.model

import android.annotation.SuppressLint
import com.cyvavan.app.R

data class PaymentMethod(
    val id: String?,
    val type: String?,
    val details: String?,
    val isExpired: Boolean?,
    val expiresAt: Int?,
    val active: Boolean?
) {

    companion object {
        const val MAESTRO = "maestro"
        const val PAYPAL = "paypal"
        const val MASTER_CARD = "mastercard"
        const val VISA = "visa"
        const val AMERICAN_EXPRESS = "american express"
    }
}

val PaymentMethod.cardImageResId: Int
    @SuppressLint("PrivateResource")
    get() = when (type?.lowercase()) {
        PaymentMethod.MAESTRO -> R.drawable.mp_maestro
        PaymentMethod.MASTER_CARD -> R.drawable.mp_mastercard
        PaymentMethod.VISA -> R.drawable.mp_visa
        PaymentMethod.AMERICAN_EXPRESS -> R.drawable.mp_american_express
        PaymentMethod.PAYPAL -> R.drawable.mp_paypal
        // Image for any other card type
        else -> 2131230866
    }

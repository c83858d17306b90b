package inputs

/**
 * The AddPaymentMethod input object: the Braintree nonce of the new method and whether it should
 * become the default one.
 */
data class PaymentMethodInput(
    val nonce: String,
    val makeDefault: Boolean
)

package com.braintreepayments.api

/** A drop-in result as DropInActivity hands it back (its setters are package-private), for the nonce [nonce]. */
fun dropInResultFor(nonce: String): DropInResult = DropInResult().apply { setPaymentMethodNonce(PaymentMethodNonce(nonce, false)) }

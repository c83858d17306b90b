// Stand-in for the Cardinal Mobile SDK's callback interfaces (3-D Secure), which Braintree's
// three-d-secure module implements and which no registry here serves. Only their names and methods
// are given, so Braintree's ThreeDSecureClient can be created; no 3-D Secure challenge runs.
package com.cardinalcommerce.cardinalmobilesdk.services

import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

interface CardinalInitService {
    fun onSetupCompleted(consumerSessionId: String?)
    fun onValidated(validateResponse: ValidateResponse?, serverJwt: String?)
}

interface CardinalValidateReceiver {
    fun onValidated(context: Context?, validateResponse: ValidateResponse?, serverJwt: String?)
}

// Stand-in for the Cardinal Mobile SDK's validation result types (see services/CardinalServices.kt).
package com.cardinalcommerce.cardinalmobilesdk.models

enum class CardinalActionCode { SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT }

open class ValidateResponse(val actionCode: CardinalActionCode? = null, val errorDescription: String? = null)

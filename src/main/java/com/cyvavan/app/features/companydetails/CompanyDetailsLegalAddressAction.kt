package com.cyvavan.app.features.companydetails

internal class CompanyDetailsLegalAddressAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionLegalAddress(arg1)
    }
}

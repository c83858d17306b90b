package com.cyvavan.app.features.companydetails

internal class CompanyDetailsRegistrationNumberAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionRegistrationNumber(arg1)
    }
}

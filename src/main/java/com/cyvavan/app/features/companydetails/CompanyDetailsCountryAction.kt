package com.cyvavan.app.features.companydetails

internal class CompanyDetailsCountryAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionCountry(arg1)
    }
}

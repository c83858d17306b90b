package com.cyvavan.app.features.companydetails

internal class CompanyDetailsCompanyNameAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionCompanyNameChanged(arg1)
    }
}

package com.cyvavan.app.features.companydetails

internal class CompanyDetailsPhoneAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionPhoneChanged(arg1)
    }
}

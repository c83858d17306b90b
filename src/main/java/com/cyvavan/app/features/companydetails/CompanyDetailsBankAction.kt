package com.cyvavan.app.features.companydetails

internal class CompanyDetailsBankAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionBank(arg1)
    }
}

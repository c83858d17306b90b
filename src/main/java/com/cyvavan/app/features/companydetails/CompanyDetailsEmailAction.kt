package com.cyvavan.app.features.companydetails

internal class CompanyDetailsEmailAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionEmailChanged(arg1)
    }
}

package com.cyvavan.app.features.companydetails

internal class CompanyDetailsVatNumberAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionVatNumber(arg1)
    }
}

package com.cyvavan.app.features.companydetails

internal class CompanyDetailsBankAccountNumberAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionBankAccountNumber(arg1)
    }
}

package com.cyvavan.app.features.companydetails

internal class CompanyDetailsInvoiceEmailsAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionInvoiceEmailsChanged(arg1)
    }
}

/*
 * Function object forwarding the invoice emails text to
 * CompanyDetailsViewModel.actionInvoiceEmailsChanged.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsInvoiceEmailsAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionInvoiceEmailsChanged(arg1)
    }
}

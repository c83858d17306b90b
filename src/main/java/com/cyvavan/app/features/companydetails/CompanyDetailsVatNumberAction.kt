/*
 * Forwards a VAT number string to CompanyDetailsViewModel.actionVatNumber when invoked.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsVatNumberAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionVatNumber(arg1)
    }
}

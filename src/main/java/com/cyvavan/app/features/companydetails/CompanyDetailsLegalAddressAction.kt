/*
 * Function object passing the legal address text to CompanyDetailsViewModel.actionLegalAddress.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsLegalAddressAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionLegalAddress(arg1)
    }
}

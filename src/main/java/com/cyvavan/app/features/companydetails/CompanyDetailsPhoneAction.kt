/*
 * Forwards a phone number change to CompanyDetailsViewModel.actionPhoneChanged when invoked.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsPhoneAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionPhoneChanged(arg1)
    }
}

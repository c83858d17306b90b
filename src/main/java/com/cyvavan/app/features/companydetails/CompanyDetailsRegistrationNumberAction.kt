/*
 * Function object forwarding the registration number to
 * CompanyDetailsViewModel.actionRegistrationNumber on each call.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsRegistrationNumberAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionRegistrationNumber(arg1)
    }
}

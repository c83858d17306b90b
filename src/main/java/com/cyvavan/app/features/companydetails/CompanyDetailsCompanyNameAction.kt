/*
 * Function object passing each company name change to
 * CompanyDetailsViewModel.actionCompanyNameChanged.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsCompanyNameAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionCompanyNameChanged(arg1)
    }
}

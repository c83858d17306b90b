/*
 * Argument-less function object that triggers CompanyDetailsViewModel.actionUpdateCompanyDetails
 * each time it is invoked.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsUpdateAction (private val viewModel: CompanyDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.actionUpdateCompanyDetails()
    }
}

/*
 * Passes an edited email to CompanyDetailsViewModel.actionEmailChanged on each invocation.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsEmailAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionEmailChanged(arg1)
    }
}

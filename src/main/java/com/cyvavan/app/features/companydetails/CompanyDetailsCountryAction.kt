/*
 * Forwards a country string to CompanyDetailsViewModel.actionCountry when invoked.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsCountryAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionCountry(arg1)
    }
}

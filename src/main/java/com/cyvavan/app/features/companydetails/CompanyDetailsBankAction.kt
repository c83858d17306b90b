/*
 * Forwards the chosen bank string to the view model's actionBank handler.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsBankAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionBank(arg1)
    }
}

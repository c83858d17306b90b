/*
 * Function object that forwards an entered bank account number to
 * CompanyDetailsViewModel.actionBankAccountNumber.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsBankAccountNumberAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionBankAccountNumber(arg1)
    }
}

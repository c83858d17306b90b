/*
 * Forwards a language string to CompanyDetailsViewModel.actionLanguage when invoked.
 */
package com.cyvavan.app.features.companydetails

internal class CompanyDetailsLanguageAction (private val viewModel: CompanyDetailsViewModel) : (String) -> Unit {
    override fun invoke(arg1: String) {
        viewModel.actionLanguage(arg1)
    }
}

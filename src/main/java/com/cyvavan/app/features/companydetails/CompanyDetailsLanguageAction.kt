package com.cyvavan.app.features.companydetails

internal class CompanyDetailsLanguageAction (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionLanguage(arg1)
    }
}

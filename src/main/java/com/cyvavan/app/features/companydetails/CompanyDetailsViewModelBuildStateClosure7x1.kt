package com.cyvavan.app.features.companydetails

internal class CompanyDetailsViewModelBuildStateClosure7x1 (private val receiver: Any?) : (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionBank(arg1)
    }
}

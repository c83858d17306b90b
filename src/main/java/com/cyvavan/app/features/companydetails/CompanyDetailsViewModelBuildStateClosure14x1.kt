package com.cyvavan.app.features.companydetails

internal class CompanyDetailsViewModelBuildStateClosure14x1 (private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as CompanyDetailsViewModel).actionUpdateCompanyDetails()
    }
}

package com.cyvavan.app.features.companydetails

internal class CompanyDetailsUpdateAction (private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as CompanyDetailsViewModel).actionUpdateCompanyDetails()
    }
}

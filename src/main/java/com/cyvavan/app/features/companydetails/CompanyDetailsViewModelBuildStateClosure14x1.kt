package com.cyvavan.app.features.companydetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CompanyDetailsViewModelBuildStateClosure14x1 (
    receiver: Any?
) : FunctionReferenceImpl(
    0, receiver, CompanyDetailsViewModel::class.java, "actionUpdateCompanyDetails", "actionUpdateCompanyDetails()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as CompanyDetailsViewModel).actionUpdateCompanyDetails()
    }
}

package com.cyvavan.app.features.companydetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CompanyDetailsViewModelBuildStateClosure5x1 (
    receiver: Any?
) : FunctionReferenceImpl(
    1, receiver, CompanyDetailsViewModel::class.java, "actionRegistrationNumber", "actionRegistrationNumber(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(arg1: String) {
        (receiver as CompanyDetailsViewModel).actionRegistrationNumber(arg1)
    }
}

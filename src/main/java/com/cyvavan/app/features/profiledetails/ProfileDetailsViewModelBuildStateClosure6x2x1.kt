package com.cyvavan.app.features.profiledetails

import kotlin.jvm.internal.FunctionReference

internal class ProfileDetailsViewModelBuildStateClosure6x2x1(receiver: Any?) : FunctionReference(
    1,
    receiver,
    ProfileDetailsViewModel::class.java,
    "actionCountryChanged",
    "actionCountryChanged(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionCountryChanged(p0)
    }
}

package com.cyvavan.app.features.profiledetails

import kotlin.jvm.internal.FunctionReference

internal class ProfileDetailsViewModelBuildStateClosure5x1x1(receiver: Any?) : FunctionReference(
    1,
    receiver,
    ProfileDetailsViewModel::class.java,
    "actionAddressChanged",
    "actionAddressChanged(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionAddressChanged(p0)
    }
}

package com.cyvavan.app.features.profiledetails

import kotlin.jvm.internal.FunctionReference

internal class ProfileDetailsViewModelBuildStateClosure7x1(receiver: Any?) : FunctionReference(
    0,
    receiver,
    ProfileDetailsViewModel::class.java,
    "actionSaveChanges",
    "actionSaveChanges()V",
    0
), () -> Unit {
    override fun invoke() {
        (this.receiver as ProfileDetailsViewModel).actionSaveChanges()
    }
}

package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsViewModelBuildStateClosure7x1(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as ProfileDetailsViewModel).actionSaveChanges()
    }
}

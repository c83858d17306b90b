package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsViewModelBuildStateClosure2x1x1(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionFullNameChanged(p0)
    }
}

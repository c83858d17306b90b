package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsViewModelBuildStateClosure6x2x1(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionCountryChanged(p0)
    }
}

package com.cyvavan.app.features.companydetails

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CompanyDetailsViewModelSpecialInlinedObservableClosure (
    initialValue: Any?,
    private val viewModel: CompanyDetailsViewModel
) : ObservableProperty<Any?>(initialValue) {
    // Rebuilds and publishes the screen state on every model assignment.
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        viewModel._state.value = viewModel.buildState(newValue as CompanyDetailsViewModel.Model)
    }
}

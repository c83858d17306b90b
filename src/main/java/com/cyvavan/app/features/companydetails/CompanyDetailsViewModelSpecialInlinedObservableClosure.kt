/*
 * Observable property delegate that republishes CompanyDetailsViewModel state from each newly
 * assigned Model.
 */
package com.cyvavan.app.features.companydetails

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Only assignments call afterChange; the initial value is stored without building or publishing
 * state.
 */
class CompanyDetailsViewModelSpecialInlinedObservableClosure (
    initialValue: CompanyDetailsViewModel.Model,
    private val viewModel: CompanyDetailsViewModel
) : ObservableProperty<CompanyDetailsViewModel.Model>(initialValue) {
    // Rebuilds and publishes the screen state on every model assignment.
    override fun afterChange(property: KProperty<*>, oldValue: CompanyDetailsViewModel.Model, newValue: CompanyDetailsViewModel.Model) {
        viewModel._state.value = viewModel.buildState(newValue)
    }
}

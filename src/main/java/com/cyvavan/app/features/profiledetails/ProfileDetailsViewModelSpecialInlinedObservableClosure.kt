/*
 * Delegated property for ProfileDetailsViewModel.Model that, after every assignment, derives a
 * fresh view state from the new model with buildState and publishes it through the view model's
 * _state.
 */
package com.cyvavan.app.features.profiledetails

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Rebuilds the view state whenever the model changes. */
class ProfileDetailsViewModelSpecialInlinedObservableClosure(
    initialValue: ProfileDetailsViewModel.Model,
    private val viewModel: ProfileDetailsViewModel
) : ObservableProperty<ProfileDetailsViewModel.Model>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ProfileDetailsViewModel.Model,
        newValue: ProfileDetailsViewModel.Model
    ) {
        // oldValue is ignored, so assigning an equal model still republishes the state.
        viewModel._state.setValue(viewModel.buildState(newValue))
    }
}

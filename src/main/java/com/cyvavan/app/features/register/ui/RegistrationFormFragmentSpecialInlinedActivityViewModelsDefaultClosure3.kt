/*
 * Returns the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are created the way the activity itself would create them.
 */
package com.cyvavan.app.features.register.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RegistrationFormFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}

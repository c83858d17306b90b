/*
 * Yields the host activity's ViewModelStore, so the view models it resolves are shared across the
 * activity; requireActivity throws if the fragment is detached.
 */
package com.cyvavan.app.features.register.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RegistrationFormFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}

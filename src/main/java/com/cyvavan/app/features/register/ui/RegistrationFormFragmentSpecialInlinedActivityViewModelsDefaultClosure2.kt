/*
 * Produces CreationExtras for an activity-scoped view model: a non-null result from the optional
 * producer is used as is, and a missing producer or a null result falls back to the host
 * activity's default extras.
 */
package com.cyvavan.app.features.register.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RegistrationFormFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

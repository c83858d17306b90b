/*
 * Builds NavDirections for two registration-form action ids, each wrapped without arguments; the
 * private constructor leaves only the companion functions usable.
 */
package com.cyvavan.app.features.register.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvavan.app.R

class RegistrationFormFragmentDirections private constructor() {
    companion object {
        fun actionRegistrationFormFragmentToRegistrationCountryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_registrationFormFragment_to_registrationCountryFragment)

        fun actionRegistrationFormFragmentToRegistrationLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_registrationFormFragment_to_registrationLanguageFragment)
    }
}

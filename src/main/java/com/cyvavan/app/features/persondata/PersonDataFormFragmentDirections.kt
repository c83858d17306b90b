/*
 * Wraps the form's two navigation action IDs as NavDirections that carry no arguments.
 */
package com.cyvavan.app.features.persondata

import com.cyvavan.app.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only way to use it.
 */
class PersonDataFormFragmentDirections private constructor() {
    companion object {
        fun actionPersonDataFormFragmentToPersonDataCountryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_personDataFormFragment_to_personDataCountryFragment)

        fun actionPersonDataFormFragmentToPersonDataPhoneFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_personDataFormFragment_to_personDataPhoneFragment)
    }
}

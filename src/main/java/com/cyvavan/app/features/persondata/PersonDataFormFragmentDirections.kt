package com.cyvavan.app.features.persondata

import com.cyvavan.app.R
import directions.ActionOnlyDirections
import directions.NavigationDirections

/**
 * Holds only static factories, so it is never instantiated.
 */
class PersonDataFormFragmentDirections private constructor() {
    companion object {
        /**
         * Each factory wraps a navigation action id and carries no arguments.
         */
        fun actionPersonDataFormFragmentToPersonDataCountryFragment(): NavigationDirections = ActionOnlyDirections(R.id.action_personDataFormFragment_to_personDataCountryFragment)

        fun actionPersonDataFormFragmentToPersonDataPhoneFragment(): NavigationDirections = ActionOnlyDirections(R.id.action_personDataFormFragment_to_personDataPhoneFragment)
    }
}

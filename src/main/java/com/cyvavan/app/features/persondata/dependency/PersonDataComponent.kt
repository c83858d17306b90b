/*
 * Declares the activity-scoped component for the person data screen. Its factory builds it from
 * the person API component, user preferences and the activity. It then hands out the screen's view
 * model and payments router, and fills the injectable fields of the activity and of the form
 * fragment.
 */
package com.cyvavan.app.features.persondata.dependency

import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.features.persondata.PersonDataActivity
import com.cyvavan.app.features.persondata.PersonDataFormFragment
import com.cyvavan.app.features.persondata.PersonDataViewModel
import com.cyvavan.app.features.persondata.api.dependency.PersonApiComponent

@ActivityScope
interface PersonDataComponent {

    interface Factory {
        fun create(
            personApiComponent: PersonApiComponent,
            userPreferences: UserPreferences,
            personDataActivity: PersonDataActivity
        ): PersonDataComponent
    }

    val personDataViewModel: PersonDataViewModel
    val paymentsRouter: PaymentsRouter

    fun inject(personDataActivity: PersonDataActivity)

    fun inject(personDataFormFragment: PersonDataFormFragment)
}

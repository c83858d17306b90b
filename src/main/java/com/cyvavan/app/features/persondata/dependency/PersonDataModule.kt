/*
 * Builds the person data screen's objects as a chain, each marked activity-scoped. A view model
 * factory is made from the repository and user preferences. The view model is then obtained for
 * the activity through that factory, and a payments router is built from the same preferences.
 */
package com.cyvavan.app.features.persondata.dependency

import androidx.lifecycle.ViewModelProviders
import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.features.persondata.PersonDataActivity
import com.cyvavan.app.features.persondata.PersonDataViewModel
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository

class PersonDataModule {

    @ActivityScope
    internal fun personDataViewModelFactory(
        personDataRepository: PersonDataRepository,
        userPreferences: UserPreferences
    ): PersonDataViewModel.Factory {
        return PersonDataViewModel.Factory(personDataRepository, userPreferences)
    }

    @ActivityScope
    internal fun personDataViewModel(
        personDataActivity: PersonDataActivity,
        factory: PersonDataViewModel.Factory
    ): PersonDataViewModel {
        // ViewModelProviders ties the instance to the activity, so repeated requests for one
        // activity return the retained view model; the factory only runs when none exists yet.
        return ViewModelProviders
            .of(personDataActivity, factory)
            .get(PersonDataViewModel::class.java)
    }

    @ActivityScope
    internal fun paymentsRoutes(userPreferences: UserPreferences): PaymentsRouter {
        return PaymentsRouter(userPreferences)
    }
}

/*
 * Supplies the company payments view model and its factory to the feature graph. The factory holds
 * the repository and user preferences. The view model comes from a ViewModelProvider tied to the
 * injected activity, and both are feature-scoped.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences

@Module
class CompanyPaymentsModule {

    @Provides
    @FeatureScope
    fun companyPaymentsViewModelFactory(
            companyPaymentsRepository: CompanyPaymentsRepository,
            userPreferences: UserPreferences
    ): CompanyPaymentsViewModel.Factory {
        return CompanyPaymentsViewModel.Factory(companyPaymentsRepository, userPreferences)
    }

    @Provides
    @FeatureScope
    internal fun viewModel(
            activity: CompanyPaymentsActivity,
            factory: CompanyPaymentsViewModel.Factory
    ): CompanyPaymentsViewModel {
        // The provider looks up the activity's ViewModelStore by class, so the factory runs only
        // when no CompanyPaymentsViewModel is stored yet. Otherwise the existing instance is
        // returned.
        return ViewModelProvider(activity, factory)
                .get(CompanyPaymentsViewModel::class.java)
    }
}

/*
 * Builds the company payments graph from the view-model and API modules on top of
 * NetworkComponent2, and injects the result into CompanyPaymentsActivity.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

/**
 * Network-level bindings reach this graph only through NetworkComponent2's exposed getters, not
 * through its modules.
 */
@Component(
        modules = [CompanyPaymentsModule::class, CompanyPaymentsApiModule::class],
        dependencies = [NetworkComponent2::class]
)
@FeatureScope
interface CompanyPaymentsComponent {
    fun inject(activity: CompanyPaymentsActivity)

    @Component.Factory
    interface Factory {
        // The preferences and activity become bindings that CompanyPaymentsModule needs to build
        // the view-model factory and to obtain the view model.
        fun create(
                networkComponent: NetworkComponent2,
                @BindsInstance userPreferences: UserPreferences,
                @BindsInstance activity: CompanyPaymentsActivity
        ): CompanyPaymentsComponent
    }
}

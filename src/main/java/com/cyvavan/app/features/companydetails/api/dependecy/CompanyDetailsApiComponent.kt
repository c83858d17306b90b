/*
 * Exposes the company details provider so a component that depends on this one can inject it; the
 * factory builds it from network and preference dependencies.
 */
package com.cyvavan.app.features.companydetails.api.dependecy

import app.di.NetworkComponent2
import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider

@FeatureScope
interface CompanyDetailsApiComponent {
    val companyDetailsProvider: ICompanyDetailsProvider

    interface Factory {
        fun create(networkComponent: NetworkComponent2, userPreferences: UserPreferences): CompanyDetailsApiComponent
    }
}

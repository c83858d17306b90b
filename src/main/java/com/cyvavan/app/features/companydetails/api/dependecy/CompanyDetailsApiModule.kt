/*
 * Binds the company details provider to a Retrofit-backed service, both in feature scope, so one
 * instance of each lives for the life of the component.
 */
package com.cyvavan.app.features.companydetails.api.dependecy

import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.companydetails.api.providers.CompanyDetailsProvider
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider
import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CompanyDetailsApiModule {

    @FeatureScope
    @Provides
    internal fun companyDetailsProvider(
        service: CompanyDetailsService,
        userPreferences: UserPreferences
    ): ICompanyDetailsProvider = CompanyDetailsProvider(service, userPreferences)

    @FeatureScope
    @Provides
    internal fun service(coroutineRetrofit: Retrofit): CompanyDetailsService =
        coroutineRetrofit.create(CompanyDetailsService::class.java)
}

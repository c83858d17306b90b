/*
 * Supplies the profile details object graph. The one Retrofit instance yields both the person data
 * and the profile details service interfaces, and the person data service feeds a repository.
 * provider then picks an IProfileDetailsProvider from the stored account type. Each method is
 * marked @FeatureScope to tie its result to the feature scope.
 */
package com.cyvavan.app.features.profiledetails.api.dependency

import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository
import com.cyvavan.app.features.persondata.api.repository.impl.PersonDataRepositoryImpl
import com.cyvavan.app.features.persondata.api.services.PersonDataService
import com.cyvavan.app.features.profiledetails.api.provider.CompanyProfileDetailsProvider
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider
import com.cyvavan.app.features.profiledetails.api.provider.PrivateProfileDetailsProvider
import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService
import retrofit2.Retrofit

class ProfileDetailsApiModule {
    @FeatureScope
    fun personDataRepository(personDataService: PersonDataService): PersonDataRepository {
        return PersonDataRepositoryImpl(personDataService)
    }

    @FeatureScope
    fun personDataService(coroutineRetrofit: Retrofit): PersonDataService {
        return coroutineRetrofit.create(PersonDataService::class.java)
    }

    @FeatureScope
    internal fun service(coroutineRetrofit: Retrofit): ProfileDetailsService {
        return coroutineRetrofit.create(ProfileDetailsService::class.java)
    }

    @FeatureScope
    internal fun provider(
        service: ProfileDetailsService,
        personDataRepository: PersonDataRepository,
        userPreferences: UserPreferences
    ): IProfileDetailsProvider {
        // Only the PRIVATE account type routes to the person data repository; any other type gets
        // the company provider backed by ProfileDetailsService. The type is read when this method
        // runs.
        return if (userPreferences.getUserType() == UserPreferences.AccountType.PRIVATE) {
            PrivateProfileDetailsProvider(personDataRepository, userPreferences)
        } else {
            CompanyProfileDetailsProvider(service, userPreferences)
        }
    }
}

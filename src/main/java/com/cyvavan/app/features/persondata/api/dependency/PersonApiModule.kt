/*
 * Builds the person-data chain: Retrofit creates the service, and the repository implementation
 * wraps it. Both are provided in feature scope.
 */
package com.cyvavan.app.features.persondata.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository
import com.cyvavan.app.features.persondata.api.repository.impl.PersonDataRepositoryImpl
import com.cyvavan.app.features.persondata.api.services.PersonDataService
import dagger.Provides
import retrofit2.Retrofit

class PersonApiModule {

    /**
     * Takes the service from personDataService below, so the repository wraps that scoped service
     * instance.
     */
    @FeatureScope
    @Provides
    internal fun personDataRepository(personDataService: PersonDataService): PersonDataRepository = PersonDataRepositoryImpl(personDataService)

    /**
     * The Retrofit instance passed in must be able to return Deferred results, because every
     * service method returns Deferred.
     */
    @FeatureScope
    @Provides
    internal fun personDataService(coroutineRetrofit: Retrofit): PersonDataService = coroutineRetrofit.create(PersonDataService::class.java)
}

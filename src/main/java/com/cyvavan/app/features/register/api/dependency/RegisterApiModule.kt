/*
 * Provides the register service and repository at feature scope. It chains Retrofit into a
 * generated RegisterService, and then that service into RegisterRepositoryImpl.
 */
package com.cyvavan.app.features.register.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import com.cyvavan.app.features.register.api.repository.impl.RegisterRepositoryImpl
import com.cyvavan.app.features.register.api.services.RegisterService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class RegisterApiModule {

    @FeatureScope
    @Provides
    internal fun registerService(coroutineRetrofit: Retrofit): RegisterService = coroutineRetrofit.create(RegisterService::class.java)

    @FeatureScope
    @Provides
    internal fun registerRepository(registerService: RegisterService): RegisterRepository = RegisterRepositoryImpl(registerService)
}

/*
 * Dagger module that builds the company payments network layer: a Retrofit-generated service from
 * the injected Retrofit, then a repository wrapping it. Both are feature-scoped, so one component
 * shares a single service and repository.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository
import com.cyvavan.app.features.payments.companypayments.api.repository.impl.CompanyPaymentsRepositoryImpl
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CompanyPaymentsApiModule {

    @Provides
    @FeatureScope
    internal fun paymentService(coroutineRetrofit: Retrofit): CompanyPaymentsService {
        // The supplied Retrofit needs a call adapter for Deferred, which this service's methods
        // return.
        return coroutineRetrofit.create(CompanyPaymentsService::class.java)
    }

    @Provides
    @FeatureScope
    internal fun paymentRepository(companyPaymentsService: CompanyPaymentsService): CompanyPaymentsRepository {
        return CompanyPaymentsRepositoryImpl(
            companyPaymentsService)
    }

}

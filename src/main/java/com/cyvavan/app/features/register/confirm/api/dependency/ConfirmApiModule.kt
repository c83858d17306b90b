/*
 * Supplies the confirm feature's repository and Retrofit service, each cached once per feature
 * scope; the service is generated from the Retrofit instance the component receives from its
 * dependency.
 */
package com.cyvavan.app.features.register.confirm.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository
import com.cyvavan.app.features.register.confirm.api.repository.impl.ConfirmRepositoryImpl
import com.cyvavan.app.features.register.confirm.api.services.ConfirmService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create

@Module
internal class ConfirmApiModule {

  @Provides
  @FeatureScope
  internal fun confirmRepository(confirmService: ConfirmService): ConfirmRepository =
    ConfirmRepositoryImpl(confirmService = confirmService)

  @Provides
  @FeatureScope
  internal fun confirmService(coroutineRetrofit: Retrofit): ConfirmService =
    coroutineRetrofit.create()
}

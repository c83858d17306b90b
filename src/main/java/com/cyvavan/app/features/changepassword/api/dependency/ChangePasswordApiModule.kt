/*
 * Supplies the Retrofit service and the provider that wraps it, both scoped so each component
 * instance keeps a single copy of each.
 */
package com.cyvavan.app.features.changepassword.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.changepassword.api.provider.ChangePasswordProvider
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.preferences.UserPreferences
import retrofit2.Retrofit

@Module
class ChangePasswordApiModule {

  @FeatureScope
  @Provides
  internal fun service(@Named("coroutews") coroutineRetrofit: Retrofit): ChangePasswordService {
    // Built from the Retrofit qualified as "coroutews"; because the service methods return
    // Deferred, this Retrofit needs a call adapter for that type.
    return coroutineRetrofit.create(ChangePasswordService::class.java)
  }

  @FeatureScope
  @Provides
  internal fun provider(
    service: ChangePasswordService,
    userPreferences: UserPreferences,
  ): IChangePasswordProvider {
    // The provider receives UserPreferences as well, because it reads the API key from it on every
    // request.
    return ChangePasswordProvider(service, userPreferences)
  }
}

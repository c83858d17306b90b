/*
 * Supplies the rating service and repository once per activity scope, chaining the shared Retrofit
 * into a generated RatingService and that service, together with the stored API key, into
 * RatingRepositoryImpl.
 */
package com.cyvavan.app.features.rating.api

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences
import retrofit2.Retrofit

@Module
class RatingModule {

    @ActivityScope
    @Provides
    internal fun service(coroutineRetrofit: Retrofit): RatingService = coroutineRetrofit.create(RatingService::class.java)

    @ActivityScope
    @Provides
    internal fun repository(prefs: UserPreferences, service: RatingService): RatingRepository = RatingRepositoryImpl(prefs.getApiKey(), service)
}

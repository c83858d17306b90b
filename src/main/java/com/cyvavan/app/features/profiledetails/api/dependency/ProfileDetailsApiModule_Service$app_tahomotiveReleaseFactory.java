/*
 * Produces the ProfileDetailsService by handing a retrofit client to the module's service method
 * and rejecting a null result.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory implements dagger.internal.Factory<ProfileDetailsService> {
  private final ProfileDetailsApiModule module;

  // In the component, this provider asks the network component for serviceApi on every get.
  private final javax.inject.Provider<Retrofit> coroutineRetrofitProvider;

  public ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory(
      ProfileDetailsApiModule module, javax.inject.Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  // Builds through the module on each call; the component's DoubleCheck wrapper is what keeps a
  // single service per component.
  @Override
  public ProfileDetailsService get() {
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  // Only stores the arguments; nulls go unchecked until get runs.
  public static ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory create(
      ProfileDetailsApiModule module, javax.inject.Provider<Retrofit> coroutineRetrofitProvider) {
    return new ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  // This static form takes the retrofit object directly; the module's result goes through Preconditions.checkNotNullFromProvides
  // before it is returned.
  public static ProfileDetailsService service$app_tahomotiveRelease(
      ProfileDetailsApiModule instance, Retrofit coroutineRetrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}

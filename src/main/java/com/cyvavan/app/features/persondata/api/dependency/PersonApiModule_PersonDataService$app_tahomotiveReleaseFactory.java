/*
 * Produces a PersonDataService from a Retrofit instance by calling the module's
 * personDataService$app_tahomotiveRelease method. The constructor and create only store the module
 * and the Retrofit provider. Work happens in get, or in the static method when a Retrofit instance
 * is already at hand.
 */
package com.cyvavan.app.features.persondata.api.dependency;

import retrofit2.Retrofit;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


import javax.inject.Provider;

public final class PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory implements Factory<PersonDataService> {
  private final PersonApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory(PersonApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public PersonDataService get() {
    // Retrofit is requested on every get, so this factory caches nothing by itself.
    return personDataService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory create(
      PersonApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static PersonDataService personDataService$app_tahomotiveRelease(PersonApiModule instance,
      Retrofit coroutineRetrofit) {
    // A null result from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.personDataService$app_tahomotiveRelease(coroutineRetrofit));
  }
}

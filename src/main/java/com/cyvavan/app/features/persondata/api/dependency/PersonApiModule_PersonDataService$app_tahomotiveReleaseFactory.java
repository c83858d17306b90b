package com.cyvavan.app.features.persondata.api.dependency;

import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import oa.A_2;

import javax.inject.Provider;

/**
 * Produces the service from the retrofit value through the module, rejecting a null result.
 */
public final class PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory implements Factory<PersonDataService> {
  private final PersonApiModule module;

  private final Provider<A_2> coroutineRetrofitProvider;

  public PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory(PersonApiModule module,
      Provider<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public PersonDataService get() {
    // Asks the retrofit provider on every call; no caching happens in this class.
    return personDataService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory create(
      PersonApiModule module, Provider<A_2> coroutineRetrofitProvider) {
    return new PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static PersonDataService personDataService$app_tahomotiveRelease(PersonApiModule instance,
      A_2 coroutineRetrofit) {
    // A null from the module method throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.personDataService$app_tahomotiveRelease(coroutineRetrofit));
  }
}

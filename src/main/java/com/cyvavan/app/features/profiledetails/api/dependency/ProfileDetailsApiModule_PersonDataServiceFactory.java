/*
 * Produces a PersonDataService by passing a retrofit client from its provider to the module's
 * personDataService method and checking the result for null.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_PersonDataServiceFactory implements dagger.internal.Factory<PersonDataService> {
  private final ProfileDetailsApiModule module;

  private final javax.inject.Provider<Retrofit> coroutineRetrofitProvider;

  public ProfileDetailsApiModule_PersonDataServiceFactory(ProfileDetailsApiModule module,
      javax.inject.Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  // Reads the retrofit provider and calls the module again on each call, so each get can yield a
  // different service unless a caching wrapper sits around this factory.
  @Override
  public PersonDataService get() {
    return personDataService(module, coroutineRetrofitProvider.get());
  }

  // Does the same as the constructor; this is the form the component calls.
  public static ProfileDetailsApiModule_PersonDataServiceFactory create(
      ProfileDetailsApiModule module, javax.inject.Provider<Retrofit> coroutineRetrofitProvider) {
    return new ProfileDetailsApiModule_PersonDataServiceFactory(module, coroutineRetrofitProvider);
  }

  // This static form takes the retrofit object directly; the module's result goes through Preconditions.checkNotNullFromProvides
  // before it is returned.
  public static PersonDataService personDataService(ProfileDetailsApiModule instance,
      Retrofit coroutineRetrofit) {
    // A null from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.personDataService(coroutineRetrofit));
  }
}

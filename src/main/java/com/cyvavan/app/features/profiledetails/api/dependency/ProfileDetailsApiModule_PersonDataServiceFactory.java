package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import o7.d_2;

import oa.A_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_PersonDataServiceFactory implements o7.b_2<PersonDataService> {
  private final ProfileDetailsApiModule module;

  private final R7.a_2<A_2> coroutineRetrofitProvider;

  public ProfileDetailsApiModule_PersonDataServiceFactory(ProfileDetailsApiModule module,
      R7.a_2<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public PersonDataService get() {
    return personDataService(module, coroutineRetrofitProvider.get());
  }

  public static ProfileDetailsApiModule_PersonDataServiceFactory create(
      ProfileDetailsApiModule module, R7.a_2<A_2> coroutineRetrofitProvider) {
    return new ProfileDetailsApiModule_PersonDataServiceFactory(module, coroutineRetrofitProvider);
  }

  // This static form takes the retrofit object directly; the module's result goes through d_2.e
  // before it is returned.
  public static PersonDataService personDataService(ProfileDetailsApiModule instance,
      A_2 coroutineRetrofit) {
    return d_2.e(instance.personDataService(coroutineRetrofit));
  }
}

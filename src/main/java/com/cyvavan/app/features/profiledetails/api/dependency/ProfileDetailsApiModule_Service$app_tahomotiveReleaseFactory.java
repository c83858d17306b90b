package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService;

import o7.d_2;

import oa.A_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory implements o7.b_2<ProfileDetailsService> {
  private final ProfileDetailsApiModule module;

  private final R7.a_2<A_2> coroutineRetrofitProvider;

  public ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory(
      ProfileDetailsApiModule module, R7.a_2<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public ProfileDetailsService get() {
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory create(
      ProfileDetailsApiModule module, R7.a_2<A_2> coroutineRetrofitProvider) {
    return new ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  // This static form takes the retrofit object directly; the module's result goes through d_2.e
  // before it is returned.
  public static ProfileDetailsService service$app_tahomotiveRelease(
      ProfileDetailsApiModule instance, A_2 coroutineRetrofit) {
    return d_2.e(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}

/*
 * Supplies a ContactInfoRepository by taking a ContactInfoService from its provider and passing it
 * to the module's contactInfoRepository$app_tahomotiveRelease. get resolves the service again on
 * every call, so sharing depends on the provider passed in. The component wraps both this factory
 * and the service provider in DoubleCheck.
 */
package com.cyvavan.app.features.info.dependency;

import com.cyvavan.app.features.info.api.ContactInfoRepository;
import com.cyvavan.app.features.info.api.ContactInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ContactInfoRepository$app_tahomotiveReleaseFactory implements Factory<ContactInfoRepository> {
  private final InfoModule module;

  private final Provider<ContactInfoService> contactInfoServiceProvider;

  public InfoModule_ContactInfoRepository$app_tahomotiveReleaseFactory(InfoModule module,
      Provider<ContactInfoService> contactInfoServiceProvider) {
    this.module = module;
    this.contactInfoServiceProvider = contactInfoServiceProvider;
  }

  @Override
  public ContactInfoRepository get() {
    return contactInfoRepository$app_tahomotiveRelease(module, contactInfoServiceProvider.get());
  }

  public static InfoModule_ContactInfoRepository$app_tahomotiveReleaseFactory create(
      InfoModule module, Provider<ContactInfoService> contactInfoServiceProvider) {
    return new InfoModule_ContactInfoRepository$app_tahomotiveReleaseFactory(module, contactInfoServiceProvider);
  }

  /**
   * Lets callers skip the provider and supply the service themselves. A null returned by the
   * module fails here with a NullPointerException rather than reaching later consumers as a null
   * repository.
   */
  public static ContactInfoRepository contactInfoRepository$app_tahomotiveRelease(InfoModule instance,
      ContactInfoService contactInfoService) {
    return Preconditions.checkNotNullFromProvides(instance.contactInfoRepository$app_tahomotiveRelease(contactInfoService));
  }
}

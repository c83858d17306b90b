/*
 * Sets the viewModel field of a PersonDataActivity. injectMembers takes one PersonDataViewModel
 * from the stored provider on each call and passes it to the static injectViewModel. Callers that
 * already hold a view model can call injectViewModel directly.
 */
package com.cyvavan.app.features.persondata;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDataActivity_MembersInjector implements MembersInjector<PersonDataActivity> {
  private final Provider<PersonDataViewModel> viewModelProvider;

  public PersonDataActivity_MembersInjector(Provider<PersonDataViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonDataActivity> create(
      Provider<PersonDataViewModel> viewModelProvider) {
    return new PersonDataActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PersonDataActivity instance, PersonDataViewModel viewModel) {
    // This is a direct field write, so viewModel must be visible to this package.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(PersonDataActivity instance) {
    // A new get is made on every injection, so whether instances are shared depends on the
    // provider passed in.
    injectViewModel(instance, viewModelProvider.get());
  }
}

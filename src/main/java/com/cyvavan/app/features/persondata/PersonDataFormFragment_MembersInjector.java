/*
 * Sets the paymentsRouter field of a PersonDataFormFragment. injectMembers pulls a PaymentsRouter
 * from the stored provider each time it runs and hands it to the static injectPaymentsRouter. That
 * static method is also what DaggerPersonDataComponent calls with its own cached router.
 */
package com.cyvavan.app.features.persondata;

import com.cyvavan.app.features.payments.PaymentsRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDataFormFragment_MembersInjector implements MembersInjector<PersonDataFormFragment> {
  private final Provider<PaymentsRouter> paymentsRouterProvider;

  public PersonDataFormFragment_MembersInjector(Provider<PaymentsRouter> paymentsRouterProvider) {
    this.paymentsRouterProvider = paymentsRouterProvider;
  }

  public static MembersInjector<PersonDataFormFragment> create(
      Provider<PaymentsRouter> paymentsRouterProvider) {
    return new PersonDataFormFragment_MembersInjector(paymentsRouterProvider);
  }

  public static void injectPaymentsRouter(PersonDataFormFragment instance,
      PaymentsRouter paymentsRouter) {
    // This writes the field directly, so paymentsRouter must be reachable from this package.
    instance.paymentsRouter = paymentsRouter;
  }

  @Override
  public void injectMembers(PersonDataFormFragment instance) {
    // Each call performs a fresh get on the provider, so any sharing of the router comes from that
    // provider.
    injectPaymentsRouter(instance, paymentsRouterProvider.get());
  }
}

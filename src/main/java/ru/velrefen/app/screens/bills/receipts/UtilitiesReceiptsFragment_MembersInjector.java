/*
 * Dagger members injector for the utilities receipts fragment. injectMembers fetches a value from
 * the provider on each call and hands it to the static setter, which assigns the fragment's
 * loginModel field.
 */
package ru.velrefen.app.screens.bills.receipts;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilitiesReceiptsFragment_MembersInjector implements MembersInjector<UtilitiesReceiptsFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public UtilitiesReceiptsFragment_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<UtilitiesReceiptsFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new UtilitiesReceiptsFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(UtilitiesReceiptsFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Assigns the package-private field directly, which is why this injector must live in the
  // fragment's package.
  @InjectedFieldSignature("ru.velrefen.app.screens.bills.receipts.UtilitiesReceiptsFragment.loginModel")
  public static void injectLoginModel(UtilitiesReceiptsFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

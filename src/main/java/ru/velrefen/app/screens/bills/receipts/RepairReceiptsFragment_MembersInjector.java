/*
 * Dagger members injector for the repair receipts fragment. injectMembers fetches a value from the
 * provider on each call and hands it to the static setter, which assigns the fragment's loginModel
 * field.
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
public final class RepairReceiptsFragment_MembersInjector implements MembersInjector<RepairReceiptsFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RepairReceiptsFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RepairReceiptsFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RepairReceiptsFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(RepairReceiptsFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Assigns the package-private field directly, which is why this injector must live in the
  // fragment's package.
  @InjectedFieldSignature("ru.velrefen.app.screens.bills.receipts.RepairReceiptsFragment.loginModel")
  public static void injectLoginModel(RepairReceiptsFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

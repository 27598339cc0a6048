/*
 * Fills the three model fields of a PaymentBottomFragment from Dagger providers. The constructor
 * or create stores the providers. Each injectMembers call then asks every provider for one value,
 * in the order userModel, loginModel, paymoModel, and writes it straight into the fragment's field
 * through the static helpers. Those helpers can also be called on their own with a ready value.
 * Because the fields are written directly, they must be visible from this package, and the
 * fragment sees them only after injectMembers has run.
 */
package ru.velrefen.app.screens.payment.bottom;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PaymoModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentBottomFragment_MembersInjector implements MembersInjector<PaymentBottomFragment> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoModelOperations> paymoModelProvider;

  public PaymentBottomFragment_MembersInjector(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoModelOperations> paymoModelProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.paymoModelProvider = paymoModelProvider;
  }

  public static MembersInjector<PaymentBottomFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoModelOperations> paymoModelProvider) {
    return new PaymentBottomFragment_MembersInjector(userModelProvider, loginModelProvider, paymoModelProvider);
  }

  @Override
  public void injectMembers(PaymentBottomFragment instance) {
    // Each call takes values from the providers again; whether these are new objects depends on
    // the providers' scopes.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoModel(instance, paymoModelProvider.get());
  }

  public static void injectUserModel(PaymentBottomFragment instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(PaymentBottomFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoModel(PaymentBottomFragment instance,
      PaymoModelOperations paymoModel) {
    instance.paymoModel = paymoModel;
  }
}

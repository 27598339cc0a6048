/*
 * Dagger MembersInjector that fills the fragment's loginModel field from a Provider. injectMembers
 * calls the provider's get() on every injection, so whether fragments share one instance depends
 * on how that provider is bound.
 */
package ru.velrefen.app.screens.autoverification.accounts;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AisAccountsBottomFragment_MembersInjector implements MembersInjector<AisAccountsBottomFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AisAccountsBottomFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AisAccountsBottomFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AisAccountsBottomFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(AisAccountsBottomFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Writes the field directly, which works only because loginModel is package-visible in the
  // fragment.
  public static void injectLoginModel(AisAccountsBottomFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

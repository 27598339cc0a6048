/*
 * Fills the two @Inject fields of EmailAgreementActivity from Dagger providers. injectMembers asks
 * each provider for a value and assigns it through the static helpers, which write the fields
 * directly; this is why userModel and loginModel are package-visible rather than private. The
 * activity reads both fields when it builds its controller in onCreate, so injection has to happen
 * before that.
 */
package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

public final class EmailAgreementActivity_MembersInjector implements MembersInjector<EmailAgreementActivity> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public EmailAgreementActivity_MembersInjector(Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<EmailAgreementActivity> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new EmailAgreementActivity_MembersInjector(userModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(EmailAgreementActivity instance) {
    // Calls get once per provider on each injection. Whether that yields a new or a shared
    // instance depends on the provider's scope.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectUserModel(EmailAgreementActivity instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(EmailAgreementActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

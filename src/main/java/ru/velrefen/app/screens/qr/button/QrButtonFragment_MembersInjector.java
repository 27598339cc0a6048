/*
 * Fills QrButtonFragment's loginModel field from a Provider. Each injectMembers call takes a new
 * value from the provider and passes it to the static injectLoginModel. create is a factory
 * equivalent to calling the constructor.
 */
package ru.velrefen.app.screens.qr.button;

import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@QualifierMetadata
public final class QrButtonFragment_MembersInjector implements MembersInjector<QrButtonFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public QrButtonFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<QrButtonFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new QrButtonFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(QrButtonFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(QrButtonFragment instance, LoginModelOperations loginModel) {
    // Writes the field directly, so loginModel in the fragment must not be private.
    instance.loginModel = loginModel;
  }
}

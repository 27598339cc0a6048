/*
 * Fills the activity's loginModel field from a provider. create wraps a provider in an injector,
 * and injectMembers takes one instance from it per call and hands it to the static
 * injectLoginModel, which writes the field directly.
 */
package ru.velrefen.app.screens.qr.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerActivity_MembersInjector implements MembersInjector<QrScannerActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public QrScannerActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<QrScannerActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new QrScannerActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(QrScannerActivity instance) {
    // Calls get on every injection; whether repeated calls return the same instance depends on how
    // the provider is scoped.
    injectLoginModel(instance, loginModelProvider.get());
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.qr.scanner.QrScannerActivity.loginModel")
  public static void injectLoginModel(QrScannerActivity instance,
      LoginModelOperations loginModel) {
    // A direct write, which works only because the field is package-visible and this class is in
    // the same package.
    instance.loginModel = loginModel;
  }
}

/*
 * Dagger members injector for BottomEmailAutoPaymentFragment, which has a single @Inject field. It
 * keeps the login model provider given to the constructor or to create. Each injectMembers call
 * takes one value from that provider and assigns it through the static setter. The setter writes
 * the package-private field directly.
 */
package ru.velrefen.app.screens.bottom_email_autopayment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomEmailAutoPaymentFragment_MembersInjector implements MembersInjector<BottomEmailAutoPaymentFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public BottomEmailAutoPaymentFragment_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<BottomEmailAutoPaymentFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new BottomEmailAutoPaymentFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(BottomEmailAutoPaymentFragment instance) {
    // The provider is asked for a value on every call, never at construction. Injecting the same
    // fragment twice replaces the field.
    injectLoginModel(instance, loginModelProvider.get());
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bottom_email_autopayment.BottomEmailAutoPaymentFragment.loginModel")
  public static void injectLoginModel(BottomEmailAutoPaymentFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

/*
 * Fills VerifyProfileFragment's loginModel field from a Provider. Each injectMembers call asks the
 * provider for an instance and hands it to the static injectLoginModel. create is a factory
 * equivalent to calling the constructor.
 */
package ru.velrefen.app.screens.profile;

import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@QualifierMetadata
public final class VerifyProfileFragment_MembersInjector implements MembersInjector<VerifyProfileFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public VerifyProfileFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<VerifyProfileFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new VerifyProfileFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(VerifyProfileFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(VerifyProfileFragment instance,
      LoginModelOperations loginModel) {
    // Writes the field directly, which is why loginModel in the fragment is package-visible rather
    // than private.
    instance.loginModel = loginModel;
  }
}

/*
 * Produces PersonalDataFullViewModel objects on demand. get() reads a LoginModelOperations from
 * loginModelProvider and passes it to newInstance, the single place the constructor is called. The
 * static create() builds a factory around a given provider for Dagger's wiring.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class PersonalDataFullViewModel_Factory implements Factory<PersonalDataFullViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public PersonalDataFullViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PersonalDataFullViewModel get() {
    // Each get() calls the provider again and constructs a fresh view model. Whether the
    // LoginModelOperations is shared depends on that provider.
    return newInstance(loginModelProvider.get());
  }

  public static PersonalDataFullViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new PersonalDataFullViewModel_Factory(loginModelProvider);
  }

  public static PersonalDataFullViewModel newInstance(LoginModelOperations loginModel) {
    return new PersonalDataFullViewModel(loginModel);
  }
}

/*
 * Creates PersonalDataViewModel instances for Dagger. get() fetches a LoginModelOperations from
 * the held provider and hands it to newInstance, which calls the constructor. create() wraps a
 * provider in a new factory, and newInstance serves callers that already have the dependency.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public PersonalDataViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PersonalDataViewModel get() {
    // No caching happens here, so two get() calls yield two distinct view models.
    return newInstance(loginModelProvider.get());
  }

  public static PersonalDataViewModel_Factory create(Provider<LoginModelOperations> loginModelProvider) {
    return new PersonalDataViewModel_Factory(loginModelProvider);
  }

  public static PersonalDataViewModel newInstance(LoginModelOperations loginModel) {
    return new PersonalDataViewModel(loginModel);
  }
}

/*
 * Fills the registrationStateRepository field of an already created LinphoneService. injectMembers
 * takes a repository from the stored provider and passes it to the static
 * injectRegistrationStateRepository, which assigns the field directly. Because of that direct
 * write, the field must stay accessible from this package, or this class fails to compile.
 */
package ru.velrefen.modern.features.intercom.communication.sip;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository;

public final class LinphoneService_MembersInjector implements MembersInjector<LinphoneService> {
  private final Provider<RegistrationStateRepository> registrationStateRepositoryProvider;

  public LinphoneService_MembersInjector(
      Provider<RegistrationStateRepository> registrationStateRepositoryProvider) {
    this.registrationStateRepositoryProvider = registrationStateRepositoryProvider;
  }

  public static MembersInjector<LinphoneService> create(
      Provider<RegistrationStateRepository> registrationStateRepositoryProvider) {
    return new LinphoneService_MembersInjector(registrationStateRepositoryProvider);
  }

  @Override
  public void injectMembers(LinphoneService instance) {
    // The provider is looked up anew on each call, so injecting the same service twice overwrites
    // the field.
    injectRegistrationStateRepository(instance, registrationStateRepositoryProvider.get());
  }

  public static void injectRegistrationStateRepository(LinphoneService instance,
      RegistrationStateRepository registrationStateRepository) {
    instance.registrationStateRepository = registrationStateRepository;
  }
}

/*
 * Builds UpdatePhoneUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and passes it to newInstance, which runs the constructor; create
 * only wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class UpdatePhoneUseCase_Factory implements Factory<UpdatePhoneUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdatePhoneUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePhoneUseCase get() {
    // Nothing is cached, so each get returns a new use case built around whatever the provider
    // gives.
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePhoneUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UpdatePhoneUseCase_Factory(repositoryProvider);
  }

  public static UpdatePhoneUseCase newInstance(UserRepository repository) {
    return new UpdatePhoneUseCase(repository);
  }
}

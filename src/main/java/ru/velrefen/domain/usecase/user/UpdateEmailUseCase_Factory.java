/*
 * Builds UpdateEmailUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and passes it to newInstance, which runs the constructor, while
 * create just wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class UpdateEmailUseCase_Factory implements Factory<UpdateEmailUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateEmailUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEmailUseCase get() {
    // Each call builds a new use case; whether the repository is shared is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateEmailUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UpdateEmailUseCase_Factory(repositoryProvider);
  }

  public static UpdateEmailUseCase newInstance(UserRepository repository) {
    return new UpdateEmailUseCase(repository);
  }
}

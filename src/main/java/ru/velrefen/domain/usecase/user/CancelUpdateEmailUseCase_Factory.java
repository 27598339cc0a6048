/*
 * Builds CancelUpdateEmailUseCase objects for Dagger out of a UserRepository provider. get pulls a
 * repository from the provider and passes it to newInstance, which runs the constructor, and
 * create only wraps the given provider in a factory.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class CancelUpdateEmailUseCase_Factory implements Factory<CancelUpdateEmailUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public CancelUpdateEmailUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelUpdateEmailUseCase get() {
    // Each call builds a fresh use case; whether the repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static CancelUpdateEmailUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new CancelUpdateEmailUseCase_Factory(repositoryProvider);
  }

  public static CancelUpdateEmailUseCase newInstance(UserRepository repository) {
    return new CancelUpdateEmailUseCase(repository);
  }
}

/*
 * Builds BindEsiaUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and passes it to newInstance, which runs the constructor, while
 * create just wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class BindEsiaUseCase_Factory implements Factory<BindEsiaUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public BindEsiaUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindEsiaUseCase get() {
    // Each call makes a new use case; whether the repository is shared is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static BindEsiaUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new BindEsiaUseCase_Factory(repositoryProvider);
  }

  public static BindEsiaUseCase newInstance(UserRepository repository) {
    return new BindEsiaUseCase(repository);
  }
}

/*
 * Builds UnbindEsiaUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and hands it to newInstance, which runs the constructor; create
 * only wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class UnbindEsiaUseCase_Factory implements Factory<UnbindEsiaUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UnbindEsiaUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnbindEsiaUseCase get() {
    // Nothing is cached, so every get returns a newly built use case.
    return newInstance(repositoryProvider.get());
  }

  public static UnbindEsiaUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UnbindEsiaUseCase_Factory(repositoryProvider);
  }

  public static UnbindEsiaUseCase newInstance(UserRepository repository) {
    return new UnbindEsiaUseCase(repository);
  }
}

/*
 * Builds GetUserInfoUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and passes it to newInstance, which runs the constructor; create
 * just wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public GetUserInfoUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Nothing is cached here, so each get call returns a new use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new GetUserInfoUseCase_Factory(repositoryProvider);
  }

  public static GetUserInfoUseCase newInstance(UserRepository repository) {
    return new GetUserInfoUseCase(repository);
  }
}

/*
 * Builds UpdateUserNameUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and hands it to newInstance, which runs the constructor, and create
 * only wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class UpdateUserNameUseCase_Factory implements Factory<UpdateUserNameUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateUserNameUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserNameUseCase get() {
    // The provider is asked again on every call, and a new use case is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserNameUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UpdateUserNameUseCase_Factory(repositoryProvider);
  }

  public static UpdateUserNameUseCase newInstance(UserRepository repository) {
    return new UpdateUserNameUseCase(repository);
  }
}

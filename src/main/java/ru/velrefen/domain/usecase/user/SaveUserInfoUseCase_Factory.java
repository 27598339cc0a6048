/*
 * Builds SaveUserInfoUseCase objects for Dagger out of a UserRepository provider. get takes a
 * repository from the provider and passes it to newInstance, which runs the constructor, and
 * create only wraps the provider.
 */
package ru.velrefen.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.user.UserRepository;

public final class SaveUserInfoUseCase_Factory implements Factory<SaveUserInfoUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public SaveUserInfoUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveUserInfoUseCase get() {
    // The provider is asked again on each call, and a new use case is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static SaveUserInfoUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new SaveUserInfoUseCase_Factory(repositoryProvider);
  }

  public static SaveUserInfoUseCase newInstance(UserRepository repository) {
    return new SaveUserInfoUseCase(repository);
  }
}

/*
 * Supplies IsFileAvailableWithoutAuthUseCase instances to Dagger, wiring each to a FilesRepository
 * from the provider given at construction. get() resolves the repository on demand and routes
 * through newInstance, the one place where the use case constructor is called.
 */
package ru.velrefen.domain.usecase.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.files.FilesRepository;

public final class IsFileAvailableWithoutAuthUseCase_Factory implements Factory<IsFileAvailableWithoutAuthUseCase> {
  private final Provider<FilesRepository> repositoryProvider;

  public IsFileAvailableWithoutAuthUseCase_Factory(Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsFileAvailableWithoutAuthUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsFileAvailableWithoutAuthUseCase_Factory create(
      Provider<FilesRepository> repositoryProvider) {
    return new IsFileAvailableWithoutAuthUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct entry for callers that already hold a repository and have no provider.
   */
  public static IsFileAvailableWithoutAuthUseCase newInstance(FilesRepository repository) {
    return new IsFileAvailableWithoutAuthUseCase(repository);
  }
}

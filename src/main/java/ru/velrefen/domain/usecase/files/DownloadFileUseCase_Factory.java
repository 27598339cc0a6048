/*
 * Supplies DownloadFileUseCase instances to Dagger, each built around a FilesRepository resolved
 * from the stored provider when get() runs. The same repository type backs
 * IsFileAvailableWithoutAuthUseCase_Factory.
 */
package ru.velrefen.domain.usecase.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.files.FilesRepository;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<FilesRepository> repositoryProvider;

  public DownloadFileUseCase_Factory(Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // A fresh use case is constructed per call; only the provider's binding decides whether the
    // repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static DownloadFileUseCase_Factory create(Provider<FilesRepository> repositoryProvider) {
    return new DownloadFileUseCase_Factory(repositoryProvider);
  }

  public static DownloadFileUseCase newInstance(FilesRepository repository) {
    return new DownloadFileUseCase(repository);
  }
}

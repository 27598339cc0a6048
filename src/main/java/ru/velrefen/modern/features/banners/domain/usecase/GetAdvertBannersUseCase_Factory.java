/*
 * Supplies GetAdvertBannersUseCase objects. get() resolves a ClientBannersRepository from the
 * provider held since construction and passes it to newInstance, which runs the use case
 * constructor. No instance is kept, so each get() returns a new use case.
 */
package ru.velrefen.modern.features.banners.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository;

public final class GetAdvertBannersUseCase_Factory implements Factory<GetAdvertBannersUseCase> {
  private final Provider<ClientBannersRepository> repositoryProvider;

  public GetAdvertBannersUseCase_Factory(Provider<ClientBannersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdvertBannersUseCase get() {
    // The repository is fetched on every call, so whether use cases share one depends on how the
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetAdvertBannersUseCase_Factory create(
      Provider<ClientBannersRepository> repositoryProvider) {
    return new GetAdvertBannersUseCase_Factory(repositoryProvider);
  }

  public static GetAdvertBannersUseCase newInstance(ClientBannersRepository repository) {
    return new GetAdvertBannersUseCase(repository);
  }
}

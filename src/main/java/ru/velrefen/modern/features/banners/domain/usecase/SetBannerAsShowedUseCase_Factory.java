/*
 * Supplies SetBannerAsShowedUseCase objects. get() resolves a ClientBannersRepository from the
 * stored provider and passes it to newInstance, which calls the use case constructor. No instance
 * is kept, so each get() returns a new use case.
 */
package ru.velrefen.modern.features.banners.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository;

public final class SetBannerAsShowedUseCase_Factory implements Factory<SetBannerAsShowedUseCase> {
  private final Provider<ClientBannersRepository> repositoryProvider;

  public SetBannerAsShowedUseCase_Factory(Provider<ClientBannersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetBannerAsShowedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetBannerAsShowedUseCase_Factory create(
      Provider<ClientBannersRepository> repositoryProvider) {
    return new SetBannerAsShowedUseCase_Factory(repositoryProvider);
  }

  /**
   * This can be called directly with a repository, skipping the provider; create() instead returns
   * a factory that wraps a provider.
   */
  public static SetBannerAsShowedUseCase newInstance(ClientBannersRepository repository) {
    return new SetBannerAsShowedUseCase(repository);
  }
}

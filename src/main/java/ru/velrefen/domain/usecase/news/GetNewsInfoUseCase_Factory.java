/*
 * Supplies GetNewsInfoUseCase objects to Dagger by resolving a NewsRepository from its provider on
 * every get() and constructing the use case through newInstance.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsInfoUseCase_Factory implements Factory<GetNewsInfoUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsInfoUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsInfoUseCase get() {
        // No instance is cached, so repeated calls yield distinct use case objects.
        return newInstance(repositoryProvider.get());
    }

    public static GetNewsInfoUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new GetNewsInfoUseCase_Factory(repositoryProvider);
    }

    public static GetNewsInfoUseCase newInstance(NewsRepository repository) {
        return new GetNewsInfoUseCase(repository);
    }
}

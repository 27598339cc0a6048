/*
 * Builds GetNewsUseCase instances: create() wraps a NewsRepository provider in a factory, and
 * get() resolves that provider and calls newInstance for a new use case.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetNewsUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new GetNewsUseCase_Factory(repositoryProvider);
    }

    /**
     * Static construction path that needs no factory or provider.
     */
    public static GetNewsUseCase newInstance(NewsRepository repository) {
        return new GetNewsUseCase(repository);
    }
}

/*
 * Factory for GetNewsByQueryUseCase that defers resolving the NewsRepository until get(), then
 * constructs the use case through newInstance.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsByQueryUseCase_Factory implements Factory<GetNewsByQueryUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsByQueryUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsByQueryUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Each call allocates a separate factory; the provider passed in is only stored here, not
     * invoked.
     */
    public static GetNewsByQueryUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new GetNewsByQueryUseCase_Factory(repositoryProvider);
    }

    public static GetNewsByQueryUseCase newInstance(NewsRepository repository) {
        return new GetNewsByQueryUseCase(repository);
    }
}

/*
 * Factory for GetNewsCommentsUseCase that holds a NewsRepository provider and, on each get(),
 * resolves a repository and builds a new use case via newInstance.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsCommentsUseCase_Factory implements Factory<GetNewsCommentsUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsCommentsUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsCommentsUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetNewsCommentsUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        // Only stores the provider; the repository is first requested when get() is called.
        return new GetNewsCommentsUseCase_Factory(repositoryProvider);
    }

    public static GetNewsCommentsUseCase newInstance(NewsRepository repository) {
        return new GetNewsCommentsUseCase(repository);
    }
}

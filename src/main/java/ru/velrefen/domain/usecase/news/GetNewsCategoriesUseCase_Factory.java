/*
 * Creates GetNewsCategoriesUseCase instances for Dagger from a NewsRepository provider; get()
 * obtains a repository and hands it to newInstance, which always constructs a new object.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsCategoriesUseCase_Factory implements Factory<GetNewsCategoriesUseCase> {
    /**
     * Set once in the constructor and read only by get(); a null here would fail with a
     * NullPointerException on the first get() call, not at construction.
     */
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsCategoriesUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsCategoriesUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetNewsCategoriesUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new GetNewsCategoriesUseCase_Factory(repositoryProvider);
    }

    public static GetNewsCategoriesUseCase newInstance(NewsRepository repository) {
        return new GetNewsCategoriesUseCase(repository);
    }
}

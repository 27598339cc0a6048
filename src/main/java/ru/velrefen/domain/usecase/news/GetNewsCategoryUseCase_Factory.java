/*
 * Produces GetNewsCategoryUseCase objects: get() fetches a NewsRepository from the stored provider
 * and passes it to the static newInstance, so each request returns a newly built use case.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class GetNewsCategoryUseCase_Factory implements Factory<GetNewsCategoryUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public GetNewsCategoryUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetNewsCategoryUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetNewsCategoryUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new GetNewsCategoryUseCase_Factory(repositoryProvider);
    }

    /**
     * Lets a caller that already has a NewsRepository construct the use case directly.
     */
    public static GetNewsCategoryUseCase newInstance(NewsRepository repository) {
        return new GetNewsCategoryUseCase(repository);
    }
}

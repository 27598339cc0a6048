/*
 * Supplies CreateNewsCommentUseCase objects: the factory keeps a NewsRepository provider, and
 * get() resolves it and calls newInstance, producing a new use case on every call.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class CreateNewsCommentUseCase_Factory implements Factory<CreateNewsCommentUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public CreateNewsCommentUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CreateNewsCommentUseCase get() {
        // The repository is looked up per call, so its lifetime is governed by the provider and
        // not by this factory.
        return newInstance(repositoryProvider.get());
    }

    public static CreateNewsCommentUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new CreateNewsCommentUseCase_Factory(repositoryProvider);
    }

    public static CreateNewsCommentUseCase newInstance(NewsRepository repository) {
        return new CreateNewsCommentUseCase(repository);
    }
}

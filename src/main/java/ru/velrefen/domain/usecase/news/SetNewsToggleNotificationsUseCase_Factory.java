/*
 * Creates SetNewsToggleNotificationsUseCase objects on demand: the factory keeps a NewsRepository
 * provider, and each get() asks it for a repository and passes that to newInstance, which
 * constructs a new use case.
 */
package ru.velrefen.domain.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.news.NewsRepository;

public final class SetNewsToggleNotificationsUseCase_Factory implements Factory<SetNewsToggleNotificationsUseCase> {
    private final Provider<NewsRepository> repositoryProvider;

    public SetNewsToggleNotificationsUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SetNewsToggleNotificationsUseCase get() {
        // Because the repository is resolved on each call, any scoping of it is decided by the
        // provider and not by this class.
        return newInstance(repositoryProvider.get());
    }

    public static SetNewsToggleNotificationsUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
        return new SetNewsToggleNotificationsUseCase_Factory(repositoryProvider);
    }

    public static SetNewsToggleNotificationsUseCase newInstance(NewsRepository repository) {
        return new SetNewsToggleNotificationsUseCase(repository);
    }
}

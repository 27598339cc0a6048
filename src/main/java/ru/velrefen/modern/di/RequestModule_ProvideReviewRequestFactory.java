/*
 * Supplies a RequestReview use case built by RequestModule.provideReviewRequest from a
 * ReviewRepository. ReviewRepository is also the type that
 * ReviewModule_ProvideReviewRepositoryFactory in this package produces, though the provider wired
 * in here is chosen by whoever constructs this factory. Each get() resolves the repository and
 * calls the module again.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.repository.ReviewRepository;
import ru.velrefen.modern.domain.usecase.review.RequestReview;

public final class RequestModule_ProvideReviewRequestFactory implements Factory<RequestReview> {
    private final RequestModule module;

    private final Provider<ReviewRepository> reviewRepositoryProvider;

    public RequestModule_ProvideReviewRequestFactory(RequestModule module,
                                                     Provider<ReviewRepository> reviewRepositoryProvider) {
        this.module = module;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
    }

    @Override
    public RequestReview get() {
        // The repository is fetched per call, so sharing a single repository across use cases
        // depends on that provider, not on this class.
        return provideReviewRequest(module, reviewRepositoryProvider.get());
    }

    public static RequestModule_ProvideReviewRequestFactory create(RequestModule module,
                                                                   Provider<ReviewRepository> reviewRepositoryProvider) {
        return new RequestModule_ProvideReviewRequestFactory(module, reviewRepositoryProvider);
    }

    /**
     * Calls the module directly with an existing repository. If the module returns null,
     * checkNotNullFromProvides throws NullPointerException.
     */
    public static RequestReview provideReviewRequest(RequestModule instance,
                                                     ReviewRepository reviewRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideReviewRequest(reviewRepository));
    }
}

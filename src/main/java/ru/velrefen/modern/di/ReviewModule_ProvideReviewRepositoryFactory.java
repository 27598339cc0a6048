/*
 * Supplies a ReviewRepository from ReviewModule.provideReviewRepository. It has no dependencies,
 * and each get() calls the module again.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velrefen.modern.data.repository.ReviewRepository;

public final class ReviewModule_ProvideReviewRepositoryFactory implements Factory<ReviewRepository> {
    private final ReviewModule module;

    public ReviewModule_ProvideReviewRepositoryFactory(ReviewModule module) {
        this.module = module;
    }

    @Override
    public ReviewRepository get() {
        return provideReviewRepository(module);
    }

    public static ReviewModule_ProvideReviewRepositoryFactory create(ReviewModule module) {
        return new ReviewModule_ProvideReviewRepositoryFactory(module);
    }

    /**
     * The module's result is returned only if non-null. Otherwise checkNotNullFromProvides throws
     * NullPointerException.
     */
    public static ReviewRepository provideReviewRepository(ReviewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideReviewRepository());
    }
}

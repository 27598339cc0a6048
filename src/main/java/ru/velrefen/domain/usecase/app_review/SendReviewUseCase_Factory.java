/*
 * Dagger factory that creates SendReviewUseCase around a ReviewRepository obtained from a
 * Provider.
 */
package ru.velrefen.domain.usecase.app_review;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.app_review.ReviewRepository;

public final class SendReviewUseCase_Factory implements Factory<SendReviewUseCase> {
  private final Provider<ReviewRepository> repositoryProvider;

  public SendReviewUseCase_Factory(Provider<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository from the provider and then delegates to newInstance, producing a
   * separate use case on each call.
   */
  @Override
  public SendReviewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static SendReviewUseCase_Factory create(
      Provider<ReviewRepository> repositoryProvider) {
    return new SendReviewUseCase_Factory(repositoryProvider);
  }

  public static SendReviewUseCase newInstance(ReviewRepository repository) {
    return new SendReviewUseCase(repository);
  }
}

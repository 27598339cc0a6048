/*
 * Produces a ReviewUseCase by taking a RequestReview from its provider and passing it to
 * UseCasesModule.provideUseCases. Each get call repeats both the lookup and the module call, so
 * nothing is kept here. create and the static provideUseCases give a component the same path.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.domain.usecase.review.RequestReview;
import ru.velrefen.modern.domain.usecase.review.ReviewUseCase;

public final class UseCasesModule_ProvideUseCasesFactory implements Factory<ReviewUseCase> {
  private final UseCasesModule module;

  private final Provider<RequestReview> requestReviewProvider;

  public UseCasesModule_ProvideUseCasesFactory(UseCasesModule module,
      Provider<RequestReview> requestReviewProvider) {
    this.module = module;
    this.requestReviewProvider = requestReviewProvider;
  }

  @Override
  public ReviewUseCase get() {
    return provideUseCases(module, requestReviewProvider.get());
  }

  public static UseCasesModule_ProvideUseCasesFactory create(UseCasesModule module,
      Provider<RequestReview> requestReviewProvider) {
    return new UseCasesModule_ProvideUseCasesFactory(module, requestReviewProvider);
  }

  public static ReviewUseCase provideUseCases(UseCasesModule instance,
      RequestReview requestReview) {
    // The module's result is checked for null, so a missing use case fails at this point rather
    // than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(requestReview));
  }
}

/*
 * Builds GetUserCreationDateUseCaseImpl objects for Dagger from two dependencies, a DateProvider
 * and a DateFormatter, each drawn from its own stored provider when get() runs. The two are passed
 * to newInstance() in that fixed order, matching the use case's constructor.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserCreationDateUseCaseImpl_Factory implements Factory<GetUserCreationDateUseCaseImpl> {
  private final Provider<DateProvider> dateProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public GetUserCreationDateUseCaseImpl_Factory(Provider<DateProvider> dateProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.dateProvider = dateProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public GetUserCreationDateUseCaseImpl get() {
    // Java evaluates arguments left to right, so the date provider is resolved before the
    // formatter.
    return newInstance(dateProvider.get(), dateFormatterProvider.get());
  }

  public static GetUserCreationDateUseCaseImpl_Factory create(
      Provider<DateProvider> dateProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new GetUserCreationDateUseCaseImpl_Factory(dateProvider, dateFormatterProvider);
  }

  public static GetUserCreationDateUseCaseImpl newInstance(DateProvider dateProvider,
      DateFormatter dateFormatter) {
    return new GetUserCreationDateUseCaseImpl(dateProvider, dateFormatter);
  }
}

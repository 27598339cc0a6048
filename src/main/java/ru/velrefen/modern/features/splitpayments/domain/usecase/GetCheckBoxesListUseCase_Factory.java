/*
 * Produces GetCheckBoxesListUseCase objects, which combine a GetDebtsUseCase from the payments
 * domain with a GetCheckBoxItemStatesUseCase. Both dependencies arrive as providers and are
 * resolved only inside get(), so building this factory does no lookups and each get() may receive
 * fresh dependency objects.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.payments.GetDebtsUseCase;

public final class GetCheckBoxesListUseCase_Factory implements Factory<GetCheckBoxesListUseCase> {
  private final Provider<GetDebtsUseCase> getDebtsUseCaseProvider;

  /**
   * Can be backed by GetCheckBoxItemStatesUseCase_Factory, which in turn pulls a single-item state
   * use case.
   */
  private final Provider<GetCheckBoxItemStatesUseCase> getCheckBoxItemStatesUseCaseProvider;

  public GetCheckBoxesListUseCase_Factory(Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<GetCheckBoxItemStatesUseCase> getCheckBoxItemStatesUseCaseProvider) {
    this.getDebtsUseCaseProvider = getDebtsUseCaseProvider;
    this.getCheckBoxItemStatesUseCaseProvider = getCheckBoxItemStatesUseCaseProvider;
  }

  @Override
  public GetCheckBoxesListUseCase get() {
    // Argument order matches newInstance and the constructor: debts first, item states second.
    return newInstance(getDebtsUseCaseProvider.get(), getCheckBoxItemStatesUseCaseProvider.get());
  }

  public static GetCheckBoxesListUseCase_Factory create(
      Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<GetCheckBoxItemStatesUseCase> getCheckBoxItemStatesUseCaseProvider) {
    return new GetCheckBoxesListUseCase_Factory(getDebtsUseCaseProvider, getCheckBoxItemStatesUseCaseProvider);
  }

  public static GetCheckBoxesListUseCase newInstance(GetDebtsUseCase getDebtsUseCase,
      GetCheckBoxItemStatesUseCase getCheckBoxItemStatesUseCase) {
    return new GetCheckBoxesListUseCase(getDebtsUseCase, getCheckBoxItemStatesUseCase);
  }
}

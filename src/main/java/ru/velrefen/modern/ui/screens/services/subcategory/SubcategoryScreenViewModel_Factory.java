/*
 * Builds SubcategoryScreenViewModel objects for Dagger from three dependency providers that are
 * stored once at construction. Each get() call asks every provider for a value and passes the
 * three results to the view model constructor through newInstance. create is the static way to
 * wrap the providers in a factory. newInstance lets a caller that already holds the dependencies
 * build the view model without any providers. Apart from the stored providers, nothing is kept
 * between calls.
 */
package ru.velrefen.modern.ui.screens.services.subcategory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase;
import ru.velrefen.domain.usecase.services.GetServicesByCategoryIdUseCase;

public final class SubcategoryScreenViewModel_Factory implements Factory<SubcategoryScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider;

  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  public SubcategoryScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getServicesByCategoryIdUseCaseProvider = getServicesByCategoryIdUseCaseProvider;
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
  }

  @Override
  public SubcategoryScreenViewModel get() {
    // Every provider is queried on every get(). Whether a dependency is shared or freshly made
    // therefore depends on that provider's own scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getServicesByCategoryIdUseCaseProvider.get(), getConfigurationItemsFullInfoUseCaseProvider.get());
  }

  public static SubcategoryScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider) {
    // Only stores the given providers. None is queried until get() runs, so an unusable provider
    // fails at get() time rather than here.
    return new SubcategoryScreenViewModel_Factory(savedStateHandleProvider, getServicesByCategoryIdUseCaseProvider, getConfigurationItemsFullInfoUseCaseProvider);
  }

  public static SubcategoryScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetServicesByCategoryIdUseCase getServicesByCategoryIdUseCase,
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase) {
    // Makes a plain constructor call with no null checks. Whatever the caller passes reaches the
    // view model unchanged.
    return new SubcategoryScreenViewModel(savedStateHandle, getServicesByCategoryIdUseCase, getConfigurationItemsFullInfoUseCase);
  }
}

/*
 * Builds PropertyScreenViewModel objects for Dagger. The factory keeps a provider for the
 * configuration-items use case and one for the saved state handle, and each get() reads both and
 * passes them to newInstance, which calls the constructor. The static create wraps providers in a
 * new factory, and newInstance serves callers that already hold both values.
 */
package ru.velrefen.modern.ui.screens.profile.property;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;

public final class PropertyScreenViewModel_Factory implements Factory<PropertyScreenViewModel> {
  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PropertyScreenViewModel_Factory(
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PropertyScreenViewModel get() {
    // One read per provider per call, use case first. How fresh each value is depends on that
    // provider's scope.
    return newInstance(getConfigurationItemsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PropertyScreenViewModel_Factory create(
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PropertyScreenViewModel_Factory(getConfigurationItemsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Passes both values straight to the constructor; a null argument is not caught here.
   */
  public static PropertyScreenViewModel newInstance(
      GetConfigurationItemsUseCase getConfigurationItemsUseCase, SavedStateHandle savedStateHandle) {
    return new PropertyScreenViewModel(getConfigurationItemsUseCase, savedStateHandle);
  }
}

/*
 * Builds PhoneNumberScreenViewModel objects for Dagger from three providers captured at
 * construction. Each get() pulls one value from every provider and hands them to newInstance,
 * which calls the view model constructor. The static create wraps a set of providers into a
 * factory, and newInstance lets code that already holds the three dependencies build the view
 * model directly.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;
import ru.velrefen.domain.usecase.user.UpdatePhoneUseCase;

public final class PhoneNumberScreenViewModel_Factory implements Factory<PhoneNumberScreenViewModel> {
  private final Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PhoneNumberScreenViewModel_Factory(
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.updatePhoneUseCaseProvider = updatePhoneUseCaseProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PhoneNumberScreenViewModel get() {
    // Providers are read in constructor argument order: use case, configuration manager, then
    // saved state. Whether each read yields a new or shared object depends on how that provider is
    // scoped.
    return newInstance(updatePhoneUseCaseProvider.get(), configurationManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call makes a new factory around the given providers; nothing is cached here.
   */
  public static PhoneNumberScreenViewModel_Factory create(
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PhoneNumberScreenViewModel_Factory(updatePhoneUseCaseProvider, configurationManagerProvider, savedStateHandleProvider);
  }

  /**
   * No null checks: the arguments reach the constructor exactly as given.
   */
  public static PhoneNumberScreenViewModel newInstance(UpdatePhoneUseCase updatePhoneUseCase,
      ConfigurationManager configurationManager, SavedStateHandle savedStateHandle) {
    return new PhoneNumberScreenViewModel(updatePhoneUseCase, configurationManager, savedStateHandle);
  }
}

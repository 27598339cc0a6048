/*
 * Builds AppSettingsScreenViewModel instances for Dagger. The constructor stores three Providers.
 * Each get() call takes one value from each Provider and passes them to newInstance, which calls
 * the view model constructor. create() wraps the Providers in a new factory, while newInstance
 * lets callers pass dependencies they already hold.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetSupportedLocalesUseCase;
import ru.velrefen.domain.usecase.configuration.SetLanguageUseCase;

public final class AppSettingsScreenViewModel_Factory implements Factory<AppSettingsScreenViewModel> {
  private final Provider<GetSupportedLocalesUseCase> getSupportedLocalesUseCaseProvider;

  private final Provider<SetLanguageUseCase> setLanguageUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AppSettingsScreenViewModel_Factory(
      Provider<GetSupportedLocalesUseCase> getSupportedLocalesUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSupportedLocalesUseCaseProvider = getSupportedLocalesUseCaseProvider;
    this.setLanguageUseCaseProvider = setLanguageUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AppSettingsScreenViewModel get() {
    // The Providers are asked in constructor-parameter order. Whether each call gives a new object
    // or a shared one depends on that Provider's binding, not on this class.
    return newInstance(getSupportedLocalesUseCaseProvider.get(), setLanguageUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor; each call returns a new factory around the
   * same Provider references.
   */
  public static AppSettingsScreenViewModel_Factory create(
      Provider<GetSupportedLocalesUseCase> getSupportedLocalesUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AppSettingsScreenViewModel_Factory(getSupportedLocalesUseCaseProvider, setLanguageUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The arguments go to the AppSettingsScreenViewModel constructor by position, so their order
   * must match that constructor's parameters.
   */
  public static AppSettingsScreenViewModel newInstance(GetSupportedLocalesUseCase getSupportedLocalesUseCase,
      SetLanguageUseCase setLanguageUseCase, SavedStateHandle savedStateHandle) {
    return new AppSettingsScreenViewModel(getSupportedLocalesUseCase, setLanguageUseCase, savedStateHandle);
  }
}

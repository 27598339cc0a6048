/*
 * Creates AppSettingsViewModel instances for Dagger from three providers: settings model, login
 * operations and saved state handle. get() asks each provider for a value in that order and hands
 * the results to newInstance, which calls the constructor. create() and the public constructor
 * both produce a factory that holds the same providers.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.profile.SettingsModel;

public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  /**
   * SettingsModel is injected as a model type rather than an operations interface, so its provider
   * decides whether every view model gets a shared or a fresh instance.
   */
  private final Provider<SettingsModel> settingsModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AppSettingsViewModel_Factory(Provider<SettingsModel> settingsModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.settingsModelProvider = settingsModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    // Every call queries all three providers and builds a new AppSettingsViewModel from their
    // current values.
    return newInstance(settingsModelProvider.get(), loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static AppSettingsViewModel_Factory create(Provider<SettingsModel> settingsModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AppSettingsViewModel_Factory(settingsModelProvider, loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Static so the view model can be built from plain dependencies without a factory or providers.
   */
  public static AppSettingsViewModel newInstance(SettingsModel settingsModel,
      LoginModelOperations loginModel, SavedStateHandle savedStateHandle) {
    return new AppSettingsViewModel(settingsModel, loginModel, savedStateHandle);
  }
}

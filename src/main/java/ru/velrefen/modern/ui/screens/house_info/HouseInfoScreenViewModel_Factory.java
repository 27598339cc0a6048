/*
 * Builds HouseInfoScreenViewModel objects for Dagger from four providers: a SavedStateHandle, the
 * Application and two house-info use cases. create stores the providers. get() resolves each of
 * them at call time and forwards the values to newInstance, which calls the view-model constructor
 * in the same order. Nothing is cached, so every get() produces a new view model.
 */
package ru.velrefen.modern.ui.screens.house_info;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.house_info.GetHouseInfoConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.house_info.GetHouseInfoUseCase;

public final class HouseInfoScreenViewModel_Factory implements Factory<HouseInfoScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the application-wide Context subtype rather than an Activity, so the view model's
   * reference is not tied to one screen instance.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GetHouseInfoConfigurationItemsUseCase> getHouseInfoConfigurationItemsUseCaseProvider;

  private final Provider<GetHouseInfoUseCase> getHouseInfoUseCaseProvider;

  /**
   * Stores the providers as given; a null one fails only when get() calls it.
   */
  public HouseInfoScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<GetHouseInfoConfigurationItemsUseCase> getHouseInfoConfigurationItemsUseCaseProvider,
      Provider<GetHouseInfoUseCase> getHouseInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.getHouseInfoConfigurationItemsUseCaseProvider = getHouseInfoConfigurationItemsUseCaseProvider;
    this.getHouseInfoUseCaseProvider = getHouseInfoUseCaseProvider;
  }

  @Override
  public HouseInfoScreenViewModel get() {
    // Arguments are evaluated left to right, so saved state is resolved first and the house-info
    // use case last.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), getHouseInfoConfigurationItemsUseCaseProvider.get(), getHouseInfoUseCaseProvider.get());
  }

  public static HouseInfoScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<GetHouseInfoConfigurationItemsUseCase> getHouseInfoConfigurationItemsUseCaseProvider,
      Provider<GetHouseInfoUseCase> getHouseInfoUseCaseProvider) {
    return new HouseInfoScreenViewModel_Factory(savedStateHandleProvider, applicationProvider, getHouseInfoConfigurationItemsUseCaseProvider, getHouseInfoUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, skipping the providers entirely.
   */
  public static HouseInfoScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application,
      GetHouseInfoConfigurationItemsUseCase getHouseInfoConfigurationItemsUseCase,
      GetHouseInfoUseCase getHouseInfoUseCase) {
    return new HouseInfoScreenViewModel(savedStateHandle, application, getHouseInfoConfigurationItemsUseCase, getHouseInfoUseCase);
  }
}

/*
 * Builds DashboardViewModel objects for Dagger from ten providers: a SavedStateHandle and nine
 * domain use cases. Wiring code calls create to wrap the providers. The graph then calls get(),
 * which pulls one value from each provider and passes them to newInstance, which invokes the
 * view-model constructor. Because providers are stored rather than values, nothing is resolved
 * until get() runs, and every call asks each provider again.
 */
package ru.velrefen.modern.ui.screens.dashboard;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase;
import ru.velrefen.domain.usecase.news.GetNewsUseCase;
import ru.velrefen.domain.usecase.payments.GetDebtsUseCase;
import ru.velrefen.domain.usecase.services.GetPopularServicesUseCase;
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.modern.features.banners.domain.usecase.GetAdvertBannersUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.AreAllDebtsRepairUseCase;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Each field keeps the provider itself, so whether a dependency is shared or rebuilt is decided
   * by that provider; this class adds no caching of its own.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  private final Provider<GetDebtsUseCase> getDebtsUseCaseProvider;

  private final Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider;

  private final Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  private final Provider<GetPopularServicesUseCase> getPopularServicesUseCaseProvider;

  private final Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  /**
   * Stores the ten providers exactly as given, with no null checks; a null provider only surfaces
   * as a NullPointerException once get() calls into it.
   */
  public DashboardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider,
      Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<GetPopularServicesUseCase> getPopularServicesUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
    this.getDebtsUseCaseProvider = getDebtsUseCaseProvider;
    this.areAllDebtsRepairUseCaseProvider = areAllDebtsRepairUseCaseProvider;
    this.getAdvertBannersUseCaseProvider = getAdvertBannersUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.getPopularServicesUseCaseProvider = getPopularServicesUseCaseProvider;
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
  }

  /**
   * Fulfils the Factory contract, so the graph can request a view model with a plain no-argument
   * call.
   */
  @Override
  public DashboardViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in field order, saved state
    // first and toggles last; each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), getConfigurationItemsFullInfoUseCaseProvider.get(), getDebtsUseCaseProvider.get(), areAllDebtsRepairUseCaseProvider.get(), getAdvertBannersUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), getNewsUseCaseProvider.get(), getPopularServicesUseCaseProvider.get(), getTogglesUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor for wiring code. A dependency-free factory can share one
   * instance, but this one captures the caller's providers, so each call allocates a new factory.
   */
  public static DashboardViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider,
      Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<GetPopularServicesUseCase> getPopularServicesUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider) {
    return new DashboardViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, getConfigurationItemsFullInfoUseCaseProvider, getDebtsUseCaseProvider, areAllDebtsRepairUseCaseProvider, getAdvertBannersUseCaseProvider, getPropertiesUseCaseProvider, getNewsUseCaseProvider, getPopularServicesUseCaseProvider, getTogglesUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies, so code that holds them can build the view model without
   * providers; the parameter order here follows the DashboardViewModel constructor one to one.
   */
  public static DashboardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase,
      GetDebtsUseCase getDebtsUseCase, AreAllDebtsRepairUseCase areAllDebtsRepairUseCase,
      GetAdvertBannersUseCase getAdvertBannersUseCase,
      GetPropertiesUseCase getPropertiesUseCase, GetNewsUseCase getNewsUseCase,
      GetPopularServicesUseCase getPopularServicesUseCase,
      GetTogglesUseCase getTogglesUseCase) {
    return new DashboardViewModel(savedStateHandle, getUserInfoUseCase, getConfigurationItemsFullInfoUseCase, getDebtsUseCase, areAllDebtsRepairUseCase, getAdvertBannersUseCase, getPropertiesUseCase, getNewsUseCase, getPopularServicesUseCase, getTogglesUseCase);
  }
}

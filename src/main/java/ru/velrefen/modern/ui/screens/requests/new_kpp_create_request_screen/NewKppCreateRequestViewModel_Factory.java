/*
 * Builds NewKppCreateRequestViewModel from a saved-state handle and eight use cases. The
 * constructor stores one Provider per dependency. get asks each provider for a value and passes
 * all nine to newInstance, which calls the view model's constructor with them in the same
 * positions. create is a static way to build the factory from the providers, and newInstance lets
 * callers construct the view model from dependencies they already hold, with no providers
 * involved.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.requests.CreateKppRequestUseCase;
import ru.velrefen.domain.usecase.requests.GetTransportsByQueryCarNumberUseCase;
import ru.velrefen.domain.usecase.services.GetAvailableAddressesByServiceIdUseCase;
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase;
import ru.velrefen.domain.usecase.services.GetServiceNameUiTextUseCase;
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase;

/**
 * Implements dagger.internal.Factory so the dependency graph can ask it for a view model on
 * demand. The factory holds no view model itself and keeps no state besides the providers.
 */
public final class NewKppCreateRequestViewModel_Factory implements Factory<NewKppCreateRequestViewModel> {
  /**
   * Providers are held instead of values, so nothing is requested from them until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider;

  private final Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider;

  private final Provider<CreateKppRequestUseCase> createKppRequestUseCaseProvider;

  /**
   * Each field pairs with one constructor argument of the view model. Nulls are not checked here,
   * so a null provider only fails when get dereferences it.
   */
  private final Provider<GetTransportsByQueryCarNumberUseCase> getTransportsByQueryCarNumberUseCaseProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider;

  private final Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  /**
   * Parameter order here, in create and in newInstance follows the view model's constructor, so
   * adding a dependency means extending all three and adding a field in step.
   */
  public NewKppCreateRequestViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<CreateKppRequestUseCase> createKppRequestUseCaseProvider,
      Provider<GetTransportsByQueryCarNumberUseCase> getTransportsByQueryCarNumberUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider,
      Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getServiceFullInfoUseCaseProvider = getServiceFullInfoUseCaseProvider;
    this.getSystemServiceInfoUseCaseProvider = getSystemServiceInfoUseCaseProvider;
    this.createKppRequestUseCaseProvider = createKppRequestUseCaseProvider;
    this.getTransportsByQueryCarNumberUseCaseProvider = getTransportsByQueryCarNumberUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.getServiceNameUiTextUseCaseProvider = getServiceNameUiTextUseCaseProvider;
    this.getAvailableAddressesByServiceIdUseCaseProvider = getAvailableAddressesByServiceIdUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
  }

  @Override
  public NewKppCreateRequestViewModel get() {
    // Arguments are evaluated left to right, so the saved-state handle is fetched first and the
    // properties use case last. If any provider throws, no view model is built. Each successful
    // call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), getServiceFullInfoUseCaseProvider.get(), getSystemServiceInfoUseCaseProvider.get(), createKppRequestUseCaseProvider.get(), getTransportsByQueryCarNumberUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), getServiceNameUiTextUseCaseProvider.get(), getAvailableAddressesByServiceIdUseCaseProvider.get(), getPropertiesUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the key-string factory, no shared instance is
   * kept.
   */
  public static NewKppCreateRequestViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<CreateKppRequestUseCase> createKppRequestUseCaseProvider,
      Provider<GetTransportsByQueryCarNumberUseCase> getTransportsByQueryCarNumberUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider,
      Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider) {
    return new NewKppCreateRequestViewModel_Factory(savedStateHandleProvider, getServiceFullInfoUseCaseProvider, getSystemServiceInfoUseCaseProvider, createKppRequestUseCaseProvider, getTransportsByQueryCarNumberUseCaseProvider, getConfigurationItemByIdUseCaseProvider, getServiceNameUiTextUseCaseProvider, getAvailableAddressesByServiceIdUseCaseProvider, getPropertiesUseCaseProvider);
  }

  /**
   * Public and static so the view model can be constructed from dependencies already in hand,
   * without any providers.
   */
  public static NewKppCreateRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      GetServiceFullInfoUseCase getServiceFullInfoUseCase,
      GetSystemServiceInfoUseCase getSystemServiceInfoUseCase,
      CreateKppRequestUseCase createKppRequestUseCase,
      GetTransportsByQueryCarNumberUseCase getTransportsByQueryCarNumberUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      GetServiceNameUiTextUseCase getServiceNameUiTextUseCase,
      GetAvailableAddressesByServiceIdUseCase getAvailableAddressesByServiceIdUseCase,
      GetPropertiesUseCase getPropertiesUseCase) {
    // Passes the handle first because this view model's constructor takes it first, unlike
    // NewRequestViewModel, which takes it last.
    return new NewKppCreateRequestViewModel(savedStateHandle, getServiceFullInfoUseCase, getSystemServiceInfoUseCase, createKppRequestUseCase, getTransportsByQueryCarNumberUseCase, getConfigurationItemByIdUseCase, getServiceNameUiTextUseCase, getAvailableAddressesByServiceIdUseCase, getPropertiesUseCase);
  }
}

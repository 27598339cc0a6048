/*
 * Builds ServiceInfoViewModel instances for injection from nine dependencies: a SavedStateHandle
 * followed by eight use cases. The factory keeps one Provider per dependency and resolves them
 * only inside get, so constructing the factory or calling create does no work beyond storing
 * references. newInstance accepts values that are already resolved for callers that have them. The
 * constructor, create, get, newInstance and the ServiceInfoViewModel constructor all list the
 * dependencies in the same order.
 */
package ru.velrefen.modern.ui.screens.services.service_info;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase;
import ru.velrefen.domain.usecase.requests.FastCreateRequestsUseCase;
import ru.velrefen.domain.usecase.requests.FastPayRequestUseCase;
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase;
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase;
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase;
import ru.velrefen.domain.usecase.services.OrderButtonEnabledUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

/**
 * Dagger Factory for ServiceInfoViewModel. Its only state is the nine final providers, fixed once
 * at construction and never reassigned.
 */
public final class ServiceInfoViewModel_Factory implements Factory<ServiceInfoViewModel> {
  /**
   * Always passed first, ahead of the use cases, in every method of this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<FastPayRequestUseCase> fastPayRequestUseCaseProvider;

  private final Provider<FastCreateRequestsUseCase> fastCreateRequestsUseCaseProvider;

  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  private final Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider;

  private final Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider;

  private final Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseProvider;

  private final Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider;

  /**
   * Assigns each provider to its field and does not call it, so no use case instance exists until
   * get is first invoked.
   */
  public ServiceInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<FastPayRequestUseCase> fastPayRequestUseCaseProvider,
      Provider<FastCreateRequestsUseCase> fastCreateRequestsUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.fastPayRequestUseCaseProvider = fastPayRequestUseCaseProvider;
    this.fastCreateRequestsUseCaseProvider = fastCreateRequestsUseCaseProvider;
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
    this.getServiceFullInfoUseCaseProvider = getServiceFullInfoUseCaseProvider;
    this.getSystemServiceInfoUseCaseProvider = getSystemServiceInfoUseCaseProvider;
    this.orderButtonEnabledUseCaseProvider = orderButtonEnabledUseCaseProvider;
    this.getServiceTimeSlotsUseCaseProvider = getServiceTimeSlotsUseCaseProvider;
  }

  @Override
  public ServiceInfoViewModel get() {
    // Calls all nine providers once each, in field order, and returns a new ServiceInfoViewModel
    // on every call. If one provider throws, get stops there: the providers after it are not
    // called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), fastPayRequestUseCaseProvider.get(), fastCreateRequestsUseCaseProvider.get(), getConfigurationItemsFullInfoUseCaseProvider.get(), getServiceFullInfoUseCaseProvider.get(), getSystemServiceInfoUseCaseProvider.get(), orderButtonEnabledUseCaseProvider.get(), getServiceTimeSlotsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list. It returns a new
   * factory each time rather than a shared one.
   */
  public static ServiceInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<FastPayRequestUseCase> fastPayRequestUseCaseProvider,
      Provider<FastCreateRequestsUseCase> fastCreateRequestsUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider) {
    return new ServiceInfoViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, fastPayRequestUseCaseProvider, fastCreateRequestsUseCaseProvider, getConfigurationItemsFullInfoUseCaseProvider, getServiceFullInfoUseCaseProvider, getSystemServiceInfoUseCaseProvider, orderButtonEnabledUseCaseProvider, getServiceTimeSlotsUseCaseProvider);
  }

  /**
   * Passes its arguments to the ServiceInfoViewModel constructor without checks. Each of the nine
   * parameters has its own distinct type, so passing them in the wrong order fails to compile
   * instead of quietly wiring one use case where another belongs.
   */
  public static ServiceInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase, FastPayRequestUseCase fastPayRequestUseCase,
      FastCreateRequestsUseCase fastCreateRequestsUseCase,
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase,
      GetServiceFullInfoUseCase getServiceFullInfoUseCase,
      GetSystemServiceInfoUseCase getSystemServiceInfoUseCase,
      OrderButtonEnabledUseCase orderButtonEnabledUseCase,
      GetServiceTimeSlotsUseCase getServiceTimeSlotsUseCase) {
    return new ServiceInfoViewModel(savedStateHandle, getUserInfoUseCase, fastPayRequestUseCase, fastCreateRequestsUseCase, getConfigurationItemsFullInfoUseCase, getServiceFullInfoUseCase, getSystemServiceInfoUseCase, orderButtonEnabledUseCase, getServiceTimeSlotsUseCase);
  }
}

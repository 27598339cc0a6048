/*
 * Builds NewRequestViewModel from eleven injected collaborators plus a saved-state handle. The
 * constructor stores twelve providers. get draws one value from each and passes them to
 * newInstance, which forwards them by position to the view model's constructor. create wraps a set
 * of providers in a new factory, and newInstance builds the view model directly from values.
 * Unlike the KPP factory, this one passes the saved-state handle last.
 */
package ru.velrefen.modern.ui.screens.requests.new_request;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.core.presentation.viewmodel_ext.AttachmentsManager;
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.requests.CreateRequestUseCase;
import ru.velrefen.domain.usecase.review.ReviewUseCase;
import ru.velrefen.domain.usecase.services.GetAvailableAddressesByServiceIdUseCase;
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase;
import ru.velrefen.domain.usecase.services.GetServiceNameUiTextUseCase;
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase;
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase;
import ru.velrefen.domain.usecase.services.OrderButtonEnabledUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

/**
 * Has no state other than the twelve final provider fields, set once in the constructor. The same
 * factory can be asked for view models repeatedly, and each get yields a new one.
 */
public final class NewRequestViewModel_Factory implements Factory<NewRequestViewModel> {
  /**
   * The order of these fields has no effect; only the order of arguments in get and newInstance
   * matters.
   */
  private final Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider;

  private final Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider;

  private final Provider<CreateRequestUseCase> createRequestUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ReviewUseCase> reviewUseCaseProvider;

  private final Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseImplProvider;

  private final Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider;

  private final Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  private final Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider;

  /**
   * AttachmentsManager comes from the core presentation package rather than the domain use-case
   * packages the other dependencies, apart from SavedStateHandle, come from.
   */
  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  /**
   * Kept last to match the view model's constructor, which takes the handle after all its other
   * dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Assigns each provider to its field without checks. A null provider is only noticed when get
   * calls it, which throws NullPointerException.
   */
  public NewRequestViewModel_Factory(
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<CreateRequestUseCase> createRequestUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseImplProvider,
      Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider,
      Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getServiceFullInfoUseCaseProvider = getServiceFullInfoUseCaseProvider;
    this.getSystemServiceInfoUseCaseProvider = getSystemServiceInfoUseCaseProvider;
    this.createRequestUseCaseProvider = createRequestUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.orderButtonEnabledUseCaseImplProvider = orderButtonEnabledUseCaseImplProvider;
    this.getServiceNameUiTextUseCaseProvider = getServiceNameUiTextUseCaseProvider;
    this.getAvailableAddressesByServiceIdUseCaseProvider = getAvailableAddressesByServiceIdUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.getServiceTimeSlotsUseCaseProvider = getServiceTimeSlotsUseCaseProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NewRequestViewModel get() {
    // The twelve providers are called left to right in the constructor's parameter order, and an
    // exception from any of them stops the call before newInstance runs. For example, if the
    // user-info provider throws, the three providers before it have already been called, but the
    // view model is never constructed.
    return newInstance(getServiceFullInfoUseCaseProvider.get(), getSystemServiceInfoUseCaseProvider.get(), createRequestUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), reviewUseCaseProvider.get(), orderButtonEnabledUseCaseImplProvider.get(), getServiceNameUiTextUseCaseProvider.get(), getAvailableAddressesByServiceIdUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), getServiceTimeSlotsUseCaseProvider.get(), attachmentsManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static shorthand for the constructor; a new factory is returned every time.
   */
  public static NewRequestViewModel_Factory create(
      Provider<GetServiceFullInfoUseCase> getServiceFullInfoUseCaseProvider,
      Provider<GetSystemServiceInfoUseCase> getSystemServiceInfoUseCaseProvider,
      Provider<CreateRequestUseCase> createRequestUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<OrderButtonEnabledUseCase> orderButtonEnabledUseCaseImplProvider,
      Provider<GetServiceNameUiTextUseCase> getServiceNameUiTextUseCaseProvider,
      Provider<GetAvailableAddressesByServiceIdUseCase> getAvailableAddressesByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewRequestViewModel_Factory(getServiceFullInfoUseCaseProvider, getSystemServiceInfoUseCaseProvider, createRequestUseCaseProvider, getUserInfoUseCaseProvider, reviewUseCaseProvider, orderButtonEnabledUseCaseImplProvider, getServiceNameUiTextUseCaseProvider, getAvailableAddressesByServiceIdUseCaseProvider, getPropertiesUseCaseProvider, getServiceTimeSlotsUseCaseProvider, attachmentsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller build the view model from concrete values with no providers. Its parameters must
   * stay in the same order as the constructor arguments passed below.
   */
  public static NewRequestViewModel newInstance(
      GetServiceFullInfoUseCase getServiceFullInfoUseCase,
      GetSystemServiceInfoUseCase getSystemServiceInfoUseCase,
      CreateRequestUseCase createRequestUseCase, GetUserInfoUseCase getUserInfoUseCase,
      ReviewUseCase reviewUseCase, OrderButtonEnabledUseCase orderButtonEnabledUseCaseImpl,
      GetServiceNameUiTextUseCase getServiceNameUiTextUseCase,
      GetAvailableAddressesByServiceIdUseCase getAvailableAddressesByServiceIdUseCase,
      GetPropertiesUseCase getPropertiesUseCase,
      GetServiceTimeSlotsUseCase getServiceTimeSlotsUseCase, AttachmentsManager attachmentsManager,
      SavedStateHandle savedStateHandle) {
    // Every call constructs a new view model; nothing is cached between calls.
    return new NewRequestViewModel(getServiceFullInfoUseCase, getSystemServiceInfoUseCase, createRequestUseCase, getUserInfoUseCase, reviewUseCase, orderButtonEnabledUseCaseImpl, getServiceNameUiTextUseCase, getAvailableAddressesByServiceIdUseCase, getPropertiesUseCase, getServiceTimeSlotsUseCase, attachmentsManager, savedStateHandle);
  }
}

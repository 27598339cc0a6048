/*
 * Builds a RevisionScreenViewModel from seven providers: a SavedStateHandle, an
 * AttachmentsManager, and use cases for user info, request info, full configuration item info,
 * returning a ticket to work and service time slots. The constructor or create() stores the
 * providers, get() takes one value from each, and newInstance() hands them to the view model
 * constructor in the same order. Unlike the request screen factory, this one takes the saved-state
 * handle first.
 */
package ru.velrefen.modern.ui.screens.requests.revision;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.core.presentation.viewmodel_ext.AttachmentsManager;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase;
import ru.velrefen.domain.usecase.requests.GetRequestInfoUseCase;
import ru.velrefen.domain.usecase.requests.ReturnTicketToWorkUseCase;
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

/**
 * As a Dagger Factory it is also a Provider<RevisionScreenViewModel>, so the graph can supply it
 * wherever a provider of the view model is needed.
 */
public final class RevisionScreenViewModel_Factory implements Factory<RevisionScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  /**
   * The AttachmentsManager comes through a provider like the use cases do. Whether get() yields a
   * new manager or a shared one depends on how its binding is scoped.
   */
  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  private final Provider<ReturnTicketToWorkUseCase> returnTicketToWorkUseCaseProvider;

  private final Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider;

  /**
   * Values are passed on purely by position, so this parameter order must match create(),
   * newInstance() and the view model constructor.
   */
  public RevisionScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<ReturnTicketToWorkUseCase> returnTicketToWorkUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getRequestInfoUseCaseProvider = getRequestInfoUseCaseProvider;
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
    this.returnTicketToWorkUseCaseProvider = returnTicketToWorkUseCaseProvider;
    this.getServiceTimeSlotsUseCaseProvider = getServiceTimeSlotsUseCaseProvider;
  }

  @Override
  public RevisionScreenViewModel get() {
    // Calls every provider once, left to right. If one throws, the later providers are not called
    // and no view model is built.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), getRequestInfoUseCaseProvider.get(), getConfigurationItemsFullInfoUseCaseProvider.get(), attachmentsManagerProvider.get(), returnTicketToWorkUseCaseProvider.get(), getServiceTimeSlotsUseCaseProvider.get());
  }

  public static RevisionScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<ReturnTicketToWorkUseCase> returnTicketToWorkUseCaseProvider,
      Provider<GetServiceTimeSlotsUseCase> getServiceTimeSlotsUseCaseProvider) {
    return new RevisionScreenViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, getRequestInfoUseCaseProvider, getConfigurationItemsFullInfoUseCaseProvider, attachmentsManagerProvider, returnTicketToWorkUseCaseProvider, getServiceTimeSlotsUseCaseProvider);
  }

  /**
   * Builds the view model directly from values already in hand. get() routes through here, so
   * construction is written in one place.
   */
  public static RevisionScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase, GetRequestInfoUseCase getRequestInfoUseCase,
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase,
      AttachmentsManager attachmentsManager, ReturnTicketToWorkUseCase returnTicketToWorkUseCase,
      GetServiceTimeSlotsUseCase getServiceTimeSlotsUseCase) {
    return new RevisionScreenViewModel(savedStateHandle, getUserInfoUseCase, getRequestInfoUseCase, getConfigurationItemsFullInfoUseCase, attachmentsManager, returnTicketToWorkUseCase, getServiceTimeSlotsUseCase);
  }
}

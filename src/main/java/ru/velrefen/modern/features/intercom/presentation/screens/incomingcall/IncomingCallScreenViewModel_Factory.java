/*
 * Builds IncomingCallScreenViewModel instances from six Providers: the saved state handle, the
 * registration state repository, and use cases for listing intercoms, opening a door, picking up
 * and hanging up. The providers are captured once, through the constructor or create. Each get()
 * call resolves every provider afresh and hands the values to newInstance, which calls the view
 * model constructor. The argument order in get() and newInstance follows the constructor's
 * parameter order, so a change there needs matching edits in both places.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository;
import ru.velrefen.modern.features.intercom.domain.usecase.GetIntercomsUseCase;
import ru.velrefen.modern.features.intercom.domain.usecase.HangupRubetekUseCase;
import ru.velrefen.modern.features.intercom.domain.usecase.OpenDoorUseCase;
import ru.velrefen.modern.features.intercom.domain.usecase.PickupRubetekUseCase;

public final class IncomingCallScreenViewModel_Factory implements Factory<IncomingCallScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RegistrationStateRepository> registrationStateRepositoryProvider;

  private final Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider;

  private final Provider<OpenDoorUseCase> openDoorUseCaseProvider;

  private final Provider<PickupRubetekUseCase> pickupRubetekUseCaseProvider;

  private final Provider<HangupRubetekUseCase> hangupRubetekUseCaseProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building the factory
   * is cheap and has no side effects on the providers.
   */
  public IncomingCallScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationStateRepository> registrationStateRepositoryProvider,
      Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorUseCaseProvider,
      Provider<PickupRubetekUseCase> pickupRubetekUseCaseProvider,
      Provider<HangupRubetekUseCase> hangupRubetekUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.registrationStateRepositoryProvider = registrationStateRepositoryProvider;
    this.getIntercomsUseCaseProvider = getIntercomsUseCaseProvider;
    this.openDoorUseCaseProvider = openDoorUseCaseProvider;
    this.pickupRubetekUseCaseProvider = pickupRubetekUseCaseProvider;
    this.hangupRubetekUseCaseProvider = hangupRubetekUseCaseProvider;
  }

  @Override
  public IncomingCallScreenViewModel get() {
    // Each call yields a new view model. Whether the dependencies inside it are shared with
    // earlier results depends on how each provider scopes what it returns.
    return newInstance(savedStateHandleProvider.get(), registrationStateRepositoryProvider.get(), getIntercomsUseCaseProvider.get(), openDoorUseCaseProvider.get(), pickupRubetekUseCaseProvider.get(), hangupRubetekUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving callers a factory without using new.
   */
  public static IncomingCallScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationStateRepository> registrationStateRepositoryProvider,
      Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorUseCaseProvider,
      Provider<PickupRubetekUseCase> pickupRubetekUseCaseProvider,
      Provider<HangupRubetekUseCase> hangupRubetekUseCaseProvider) {
    return new IncomingCallScreenViewModel_Factory(savedStateHandleProvider, registrationStateRepositoryProvider, getIntercomsUseCaseProvider, openDoorUseCaseProvider, pickupRubetekUseCaseProvider, hangupRubetekUseCaseProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, bypassing the providers
   * entirely. The saved state handle comes first here, matching the field order above.
   */
  public static IncomingCallScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      RegistrationStateRepository registrationStateRepository, GetIntercomsUseCase getIntercomsUseCase,
      OpenDoorUseCase openDoorUseCase, PickupRubetekUseCase pickupRubetekUseCase,
      HangupRubetekUseCase hangupRubetekUseCase) {
    return new IncomingCallScreenViewModel(savedStateHandle, registrationStateRepository, getIntercomsUseCase, openDoorUseCase, pickupRubetekUseCase, hangupRubetekUseCase);
  }
}

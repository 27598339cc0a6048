/*
 * Builds NotificationsSettingsViewModel instances for Dagger. The constructor keeps four
 * Providers: user info, the adverts-email switch, the requests-email switch and saved state. get()
 * resolves all four and passes them to newInstance, which calls the view model constructor by
 * position. create() and the public constructor produce the same factory, and newInstance serves
 * callers that already hold the dependencies.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.SwitchClientNeedAdvertsEmailUseCase;
import ru.velrefen.domain.usecase.configuration.SwitchClientNeedRequestsEmailUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

/**
 * Holds Providers rather than resolved objects, so nothing is looked up until get() is called.
 */
public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SwitchClientNeedAdvertsEmailUseCase> switchClientNeedAdvertsEmailUseCaseProvider;

  private final Provider<SwitchClientNeedRequestsEmailUseCase> switchClientNeedRequestsEmailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NotificationsSettingsViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SwitchClientNeedAdvertsEmailUseCase> switchClientNeedAdvertsEmailUseCaseProvider,
      Provider<SwitchClientNeedRequestsEmailUseCase> switchClientNeedRequestsEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.switchClientNeedAdvertsEmailUseCaseProvider = switchClientNeedAdvertsEmailUseCaseProvider;
    this.switchClientNeedRequestsEmailUseCaseProvider = switchClientNeedRequestsEmailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NotificationsSettingsViewModel get() {
    // Each get() call resolves all four Providers again, in the order user info, adverts switch,
    // requests switch, saved state. Repeated calls can therefore give view models that share or
    // differ in dependencies, depending on how each one is bound.
    return newInstance(getUserInfoUseCaseProvider.get(), switchClientNeedAdvertsEmailUseCaseProvider.get(), switchClientNeedRequestsEmailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static factory that mirrors the constructor, so wiring code can get a factory without calling
   * new.
   */
  public static NotificationsSettingsViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SwitchClientNeedAdvertsEmailUseCase> switchClientNeedAdvertsEmailUseCaseProvider,
      Provider<SwitchClientNeedRequestsEmailUseCase> switchClientNeedRequestsEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NotificationsSettingsViewModel_Factory(getUserInfoUseCaseProvider, switchClientNeedAdvertsEmailUseCaseProvider, switchClientNeedRequestsEmailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The arguments go straight to the NotificationsSettingsViewModel constructor by position.
   * Because the two switch use cases have different types, putting them in the wrong order would
   * fail to compile rather than silently swap them.
   */
  public static NotificationsSettingsViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      SwitchClientNeedAdvertsEmailUseCase switchClientNeedAdvertsEmailUseCase,
      SwitchClientNeedRequestsEmailUseCase switchClientNeedRequestsEmailUseCase,
      SavedStateHandle savedStateHandle) {
    return new NotificationsSettingsViewModel(getUserInfoUseCase, switchClientNeedAdvertsEmailUseCase, switchClientNeedRequestsEmailUseCase, savedStateHandle);
  }
}

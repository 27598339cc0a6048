/*
 * Builds UserFullNameScreenViewModel objects for Dagger from two stored providers. get() reads the
 * name-update use case and the saved state handle, then passes both to newInstance. The static
 * create builds a factory from providers, while newInstance builds the view model from values
 * already in hand.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.user.UpdateUserNameUseCase;

public final class UserFullNameScreenViewModel_Factory implements Factory<UserFullNameScreenViewModel> {
  private final Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UserFullNameScreenViewModel_Factory(
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.updateUserNameUseCaseProvider = updateUserNameUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserFullNameScreenViewModel get() {
    // Reads the use case provider before the saved state provider, matching the constructor's
    // parameter order.
    return newInstance(updateUserNameUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static UserFullNameScreenViewModel_Factory create(
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserFullNameScreenViewModel_Factory(updateUserNameUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly with the given values, without null checks.
   */
  public static UserFullNameScreenViewModel newInstance(UpdateUserNameUseCase updateUserNameUseCase,
      SavedStateHandle savedStateHandle) {
    return new UserFullNameScreenViewModel(updateUserNameUseCase, savedStateHandle);
  }
}

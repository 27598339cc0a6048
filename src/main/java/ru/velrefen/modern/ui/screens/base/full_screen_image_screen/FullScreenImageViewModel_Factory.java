/*
 * Assembles a FullScreenImageViewModel from three providers: a SavedStateHandle,
 * FileModelOperations and LoginModelOperations. get asks each provider once per call, in that
 * order, and passes the three results to the view model's constructor through newInstance. create
 * only wraps the providers, and newInstance makes the same constructor call with objects already
 * in hand.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;

public final class FullScreenImageViewModel_Factory implements Factory<FullScreenImageViewModel> {
  /**
   * Read on each get call, so each new view model receives whatever handle the provider returns at
   * that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FileModelOperations> fileModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public FullScreenImageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fileModelProvider = fileModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public FullScreenImageViewModel get() {
    // The arguments follow the constructor's parameter order: state handle, file model, login
    // model.
    return newInstance(savedStateHandleProvider.get(), fileModelProvider.get(), loginModelProvider.get());
  }

  public static FullScreenImageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new FullScreenImageViewModel_Factory(savedStateHandleProvider, fileModelProvider, loginModelProvider);
  }

  public static FullScreenImageViewModel newInstance(SavedStateHandle savedStateHandle,
      FileModelOperations fileModel, LoginModelOperations loginModel) {
    return new FullScreenImageViewModel(savedStateHandle, fileModel, loginModel);
  }
}

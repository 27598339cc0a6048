/*
 * Produces QrEnterItemNameScreenViewModel objects whose only dependency is a SavedStateHandle.
 * get() draws a handle from the stored provider and forwards it to newInstance. create() returns a
 * new factory around the given provider.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrEnterItemNameScreenViewModel_Factory implements Factory<QrEnterItemNameScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QrEnterItemNameScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QrEnterItemNameScreenViewModel get() {
    // The handle is requested again on every call. A second view model therefore receives whatever
    // the provider yields at that time, not a value stored here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static QrEnterItemNameScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QrEnterItemNameScreenViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Calls the single-argument constructor directly with an already resolved handle.
   */
  public static QrEnterItemNameScreenViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new QrEnterItemNameScreenViewModel(savedStateHandle);
  }
}

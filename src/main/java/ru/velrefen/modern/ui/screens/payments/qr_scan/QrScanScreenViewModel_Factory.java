/*
 * Builds QrScanScreenViewModel instances for the dependency graph, taking its single
 * SavedStateHandle from a provider at build time.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrScanScreenViewModel_Factory implements Factory<QrScanScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QrScanScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QrScanScreenViewModel get() {
    // The provider is asked again on every call, so each get() yields a new view model built with
    // whatever handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static QrScanScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QrScanScreenViewModel_Factory(savedStateHandleProvider);
  }

  public static QrScanScreenViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new QrScanScreenViewModel(savedStateHandle);
  }
}

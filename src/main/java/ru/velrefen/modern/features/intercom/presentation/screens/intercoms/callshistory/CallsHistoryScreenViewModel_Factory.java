/*
 * Builds CallsHistoryScreenViewModel instances whose only dependency is a SavedStateHandle. The
 * provider is stored at construction. Each get() call resolves it and passes it to newInstance,
 * which calls the constructor directly.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsHistoryScreenViewModel_Factory implements Factory<CallsHistoryScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CallsHistoryScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CallsHistoryScreenViewModel get() {
    // The handle is requested from the provider again on every call rather than cached in this
    // factory.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CallsHistoryScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CallsHistoryScreenViewModel_Factory(savedStateHandleProvider);
  }

  public static CallsHistoryScreenViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CallsHistoryScreenViewModel(savedStateHandle);
  }
}

/*
 * Builds MeterChangeNameScreenViewModel instances for dependency injection from four providers,
 * which are resolved only when get() is called. create() wraps the providers in a new factory, and
 * newInstance() builds the view model from dependencies that are already resolved. The provider
 * order in get() and the parameter order of newInstance() both follow the view model's
 * constructor: saved state first, then the three use cases.
 */
package ru.velrefen.modern.ui.screens.meters.changename;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.meters.GetMetersByItemIdUseCase;
import ru.velrefen.domain.usecase.meters.SaveMeterChangedNameUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterChangeNameScreenViewModel_Factory implements Factory<MeterChangeNameScreenViewModel> {
  // The saved-state handle is obtained through a provider like the use cases, so each get() call
  // receives whatever handle the provider supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider;

  private final Provider<SaveMeterChangedNameUseCase> saveMeterChangedNameUseCaseProvider;

  public MeterChangeNameScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider,
      Provider<SaveMeterChangedNameUseCase> saveMeterChangedNameUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getMetersByItemIdUseCaseProvider = getMetersByItemIdUseCaseProvider;
    this.saveMeterChangedNameUseCaseProvider = saveMeterChangedNameUseCaseProvider;
  }

  @Override
  public MeterChangeNameScreenViewModel get() {
    // Each call resolves all four providers in declaration order and builds a new view model; an
    // exception from any provider stops construction before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), getConfigurationItemsUseCaseProvider.get(), getMetersByItemIdUseCaseProvider.get(), saveMeterChangedNameUseCaseProvider.get());
  }

  public static MeterChangeNameScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider,
      Provider<SaveMeterChangedNameUseCase> saveMeterChangedNameUseCaseProvider) {
    return new MeterChangeNameScreenViewModel_Factory(savedStateHandleProvider, getConfigurationItemsUseCaseProvider, getMetersByItemIdUseCaseProvider, saveMeterChangedNameUseCaseProvider);
  }

  // Hands the four resolved dependencies to the constructor by position and performs no checks of
  // its own, so a change to the constructor's signature must be mirrored here and in get().
  public static MeterChangeNameScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetMetersByItemIdUseCase getMetersByItemIdUseCase,
      SaveMeterChangedNameUseCase saveMeterChangedNameUseCase) {
    return new MeterChangeNameScreenViewModel(savedStateHandle, getConfigurationItemsUseCase, getMetersByItemIdUseCase, saveMeterChangedNameUseCase);
  }
}

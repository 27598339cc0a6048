/*
 * Builds ProfileScreenViewModel objects from six dependencies: four user use cases, a
 * configuration-items use case and a SavedStateHandle. The constructor, or create, stores one
 * Provider per dependency. Each get resolves all six and passes them to newInstance, which calls
 * the view model constructor. Unlike the smart bill factory, this one takes the SavedStateHandle
 * last, following this view model's own constructor.
 */
package ru.velrefen.modern.ui.screens.profile;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.user.BindEsiaUseCase;
import ru.velrefen.domain.usecase.user.DeleteProfileUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.domain.usecase.user.UnbindEsiaUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileScreenViewModel_Factory implements Factory<ProfileScreenViewModel> {
  // Each field holds a supplier, not a resolved value, so nothing is fetched until get runs.
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<BindEsiaUseCase> bindEsiaUseCaseProvider;

  private final Provider<UnbindEsiaUseCase> unbindEsiaUseCaseProvider;

  private final Provider<DeleteProfileUseCase> deleteProfileUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers; no dependency is resolved here, so creating the factory causes no
  // lookups.
  public ProfileScreenViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<BindEsiaUseCase> bindEsiaUseCaseProvider,
      Provider<UnbindEsiaUseCase> unbindEsiaUseCaseProvider,
      Provider<DeleteProfileUseCase> deleteProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.bindEsiaUseCaseProvider = bindEsiaUseCaseProvider;
    this.unbindEsiaUseCaseProvider = unbindEsiaUseCaseProvider;
    this.deleteProfileUseCaseProvider = deleteProfileUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileScreenViewModel get() {
    // Every call resolves all six providers again and builds a new view model. The argument order
    // must stay aligned with newInstance, which puts the SavedStateHandle after the delete-profile
    // use case.
    return newInstance(getUserInfoUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), bindEsiaUseCaseProvider.get(), unbindEsiaUseCaseProvider.get(), deleteProfileUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Static equivalent of the constructor. It caches nothing, so each call returns a fresh factory
  // over the given providers.
  public static ProfileScreenViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<BindEsiaUseCase> bindEsiaUseCaseProvider,
      Provider<UnbindEsiaUseCase> unbindEsiaUseCaseProvider,
      Provider<DeleteProfileUseCase> deleteProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileScreenViewModel_Factory(getUserInfoUseCaseProvider, getConfigurationItemsUseCaseProvider, bindEsiaUseCaseProvider, unbindEsiaUseCaseProvider, deleteProfileUseCaseProvider, savedStateHandleProvider);
  }

  // Lets a caller build the view model from resolved values, with no providers involved.
  // Parameters are in the same order as the ProfileScreenViewModel constructor.
  public static ProfileScreenViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      BindEsiaUseCase bindEsiaUseCase, UnbindEsiaUseCase unbindEsiaUseCase,
      DeleteProfileUseCase deleteProfileUseCase, SavedStateHandle savedStateHandle) {
    return new ProfileScreenViewModel(getUserInfoUseCase, getConfigurationItemsUseCase, bindEsiaUseCase, unbindEsiaUseCase, deleteProfileUseCase, savedStateHandle);
  }
}

/*
 * Fills the four injected fields of EnterAddressActivity from providers passed in at construction.
 * injectMembers asks each provider for a value once per call. It hands each value to a static
 * setter that writes the activity's package-visible field directly. The static setters can also be
 * called on their own with ready instances.
 */
package ru.velrefen.app.screens.login.address_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository;
import ru.velrefen.domain.usecase.adressautocomplete.GetCitiesUseCase;
import ru.velrefen.domain.usecase.adressautocomplete.GetStreetsUseCase;

public final class EnterAddressActivity_MembersInjector implements MembersInjector<EnterAddressActivity> {
  /**
   * One provider per injected field; they are kept as providers, so values are resolved when
   * injectMembers runs, not when this object is built.
   */
  private final Provider<AddressAutocompleteRepository> addressAutocompleteRepositoryProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<GetStreetsUseCase> getStreetsUseCaseProvider;

  public EnterAddressActivity_MembersInjector(
      Provider<AddressAutocompleteRepository> addressAutocompleteRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetStreetsUseCase> getStreetsUseCaseProvider) {
    this.addressAutocompleteRepositoryProvider = addressAutocompleteRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.getStreetsUseCaseProvider = getStreetsUseCaseProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<EnterAddressActivity> create(
      Provider<AddressAutocompleteRepository> addressAutocompleteRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetStreetsUseCase> getStreetsUseCaseProvider) {
    return new EnterAddressActivity_MembersInjector(addressAutocompleteRepositoryProvider, loginModelProvider, getCitiesUseCaseProvider, getStreetsUseCaseProvider);
  }

  @Override
  public void injectMembers(EnterAddressActivity instance) {
    // Each provider's get() is called here, once per injected activity.
    injectAddressAutocompleteRepository(instance, addressAutocompleteRepositoryProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectGetCitiesUseCase(instance, getCitiesUseCaseProvider.get());
    injectGetStreetsUseCase(instance, getStreetsUseCaseProvider.get());
  }

  public static void injectAddressAutocompleteRepository(EnterAddressActivity instance,
      AddressAutocompleteRepository addressAutocompleteRepository) {
    // Direct field assignment, so the activity field must be non-private and in this package.
    instance.addressAutocompleteRepository = addressAutocompleteRepository;
  }

  public static void injectLoginModel(EnterAddressActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectGetCitiesUseCase(EnterAddressActivity instance,
      GetCitiesUseCase getCitiesUseCase) {
    instance.getCitiesUseCase = getCitiesUseCase;
  }

  public static void injectGetStreetsUseCase(EnterAddressActivity instance,
      GetStreetsUseCase getStreetsUseCase) {
    instance.getStreetsUseCase = getStreetsUseCase;
  }
}

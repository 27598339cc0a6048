/*
 * Builds CityAddressChooserViewModel instances for Dagger from three providers: a streets use
 * case, a cities use case and a LoginModelOperations. get resolves each provider and passes the
 * results to newInstance, which calls the constructor with them in the same order.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.adressautocomplete.GetCitiesUseCase;
import ru.velrefen.domain.usecase.adressautocomplete.GetStreetsUseCase;

public final class CityAddressChooserViewModel_Factory implements Factory<CityAddressChooserViewModel> {
  private final Provider<GetStreetsUseCase> getStreetsUseCaseProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  /**
   * The three parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than binding the wrong dependency.
   */
  public CityAddressChooserViewModel_Factory(
      Provider<GetStreetsUseCase> getStreetsUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.getStreetsUseCaseProvider = getStreetsUseCaseProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public CityAddressChooserViewModel get() {
    // Resolves the providers in order (streets, then cities, then login model) and constructs a
    // fresh view model on every call.
    return newInstance(getStreetsUseCaseProvider.get(), getCitiesUseCaseProvider.get(), loginModelProvider.get());
  }

  public static CityAddressChooserViewModel_Factory create(
      Provider<GetStreetsUseCase> getStreetsUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new CityAddressChooserViewModel_Factory(getStreetsUseCaseProvider, getCitiesUseCaseProvider, loginModelProvider);
  }

  /**
   * Lets callers build the view model directly from instances they already hold, without going
   * through the providers.
   */
  public static CityAddressChooserViewModel newInstance(GetStreetsUseCase getStreetsUseCase,
      GetCitiesUseCase getCitiesUseCase, LoginModelOperations loginModel) {
    return new CityAddressChooserViewModel(getStreetsUseCase, getCitiesUseCase, loginModel);
  }
}

/*
 * Adapts the AdvertModule singleton's provideAdvertModel method to Dagger's Factory interface:
 * get() resolves an APIMethodsNew and delegates to the module, and the static helper rejects a
 * null result.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.AdvertModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class AdvertModule_ProvideAdvertModelFactory implements Factory<AdvertModelOperations> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public AdvertModule_ProvideAdvertModelFactory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvertModelOperations get() {
    return provideAdvertModel(apiServiceProvider.get());
  }

  public static AdvertModule_ProvideAdvertModelFactory create(
      Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertModule_ProvideAdvertModelFactory(apiServiceProvider);
  }

  public static AdvertModelOperations provideAdvertModel(APIMethodsNew apiService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null AdvertModelOperations; the module is reached through its
    // INSTANCE field, not a held reference.
    return Preconditions.checkNotNullFromProvides(AdvertModule.INSTANCE.provideAdvertModel(apiService));
  }
}

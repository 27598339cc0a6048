/*
 * Yields UserModelOperations for injection: get fetches an APIMethodsNew from the provider and
 * lets UserModule.provideUserModel build the result from it. The module and the provider are fixed
 * when the factory is constructed, and create only wraps that constructor.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class UserModule_ProvideUserModelFactory implements Factory<UserModelOperations> {
  private final UserModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public UserModule_ProvideUserModelFactory(UserModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserModelOperations get() {
    return provideUserModel(module, apiServiceProvider.get());
  }

  public static UserModule_ProvideUserModelFactory create(UserModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new UserModule_ProvideUserModelFactory(module, apiServiceProvider);
  }

  public static UserModelOperations provideUserModel(UserModule instance, APIMethodsNew apiService) {
    // Throws a NullPointerException if provideUserModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserModel(apiService));
  }
}

/*
 * Provides an IntercomsRepository by calling provideIntercomsRepository on the held
 * IntercomsModule, with an IntercomsApi from the provider. This factory calls the module method
 * anew on every get(), so any reuse of a repository is up to that method or an outer scope.
 */
package ru.velrefen.modern.features.intercom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.data.IntercomsApi;
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class IntercomsModule_ProvideIntercomsRepositoryFactory implements Factory<IntercomsRepository> {
  private final IntercomsModule module;

  private final Provider<IntercomsApi> intercomsApiProvider;

  public IntercomsModule_ProvideIntercomsRepositoryFactory(IntercomsModule module,
      Provider<IntercomsApi> intercomsApiProvider) {
    this.module = module;
    this.intercomsApiProvider = intercomsApiProvider;
  }

  @Override
  public IntercomsRepository get() {
    return provideIntercomsRepository(module, intercomsApiProvider.get());
  }

  public static IntercomsModule_ProvideIntercomsRepositoryFactory create(IntercomsModule module,
      Provider<IntercomsApi> intercomsApiProvider) {
    return new IntercomsModule_ProvideIntercomsRepositoryFactory(module, intercomsApiProvider);
  }

  public static IntercomsRepository provideIntercomsRepository(IntercomsModule instance,
      IntercomsApi intercomsApi) {
    // checkNotNullFromProvides makes a null from the module fail here with an exception, rather
    // than pass on as the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomsRepository(intercomsApi));
  }
}

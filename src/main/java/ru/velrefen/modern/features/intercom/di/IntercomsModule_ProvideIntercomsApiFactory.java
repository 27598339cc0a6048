/*
 * Provides an IntercomsApi by calling provideIntercomsApi on an IntercomsModule instance, with a
 * RetrofitManager taken from the provider. The module object is held directly rather than through
 * a provider, so the same module serves every get(). The static provideIntercomsApi wraps the
 * module call in Preconditions.checkNotNullFromProvides, which throws if the module returns null
 * instead of letting null reach callers.
 */
package ru.velrefen.modern.features.intercom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.modern.features.intercom.data.IntercomsApi;

public final class IntercomsModule_ProvideIntercomsApiFactory implements Factory<IntercomsApi> {
  private final IntercomsModule module;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public IntercomsModule_ProvideIntercomsApiFactory(IntercomsModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public IntercomsApi get() {
    return provideIntercomsApi(module, retrofitManagerProvider.get());
  }

  public static IntercomsModule_ProvideIntercomsApiFactory create(IntercomsModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new IntercomsModule_ProvideIntercomsApiFactory(module, retrofitManagerProvider);
  }

  public static IntercomsApi provideIntercomsApi(IntercomsModule instance,
      RetrofitManager retrofitManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomsApi(retrofitManager));
  }
}

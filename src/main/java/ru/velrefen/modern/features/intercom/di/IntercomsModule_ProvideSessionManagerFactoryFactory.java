/*
 * Provides a WebRtcSessionManagerFactory through IntercomsModule.provideSessionManagerFactory,
 * passing a Context resolved from the provider at each get(). The static
 * provideSessionManagerFactory is the shared path for both the instance get() and direct callers.
 * It uses checkNotNullFromProvides to reject a null module result with an exception.
 */
package ru.velrefen.modern.features.intercom.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.communication.webrtc.sessions.WebRtcSessionManagerFactory;

public final class IntercomsModule_ProvideSessionManagerFactoryFactory implements Factory<WebRtcSessionManagerFactory> {
  /**
   * The module object is held directly and reused on every call.
   */
  private final IntercomsModule module;

  private final Provider<Context> contextProvider;

  public IntercomsModule_ProvideSessionManagerFactoryFactory(IntercomsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebRtcSessionManagerFactory get() {
    return provideSessionManagerFactory(module, contextProvider.get());
  }

  public static IntercomsModule_ProvideSessionManagerFactoryFactory create(IntercomsModule module,
      Provider<Context> contextProvider) {
    return new IntercomsModule_ProvideSessionManagerFactoryFactory(module, contextProvider);
  }

  public static WebRtcSessionManagerFactory provideSessionManagerFactory(IntercomsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManagerFactory(context));
  }
}

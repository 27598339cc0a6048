/*
 * Provides a StreamPeerConnectionFactory from IntercomsModule.provideStreamPeerConnectionFactory,
 * with a Context resolved from the stored provider each time get() runs. Nothing is cached, so
 * repeated get() calls invoke the module method again. Any sharing of one connection factory must
 * come from an outer scope or from the module itself.
 */
package ru.velrefen.modern.features.intercom.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory;

public final class IntercomsModule_ProvideStreamPeerConnectionFactoryFactory implements Factory<StreamPeerConnectionFactory> {
  private final IntercomsModule module;

  private final Provider<Context> contextProvider;

  public IntercomsModule_ProvideStreamPeerConnectionFactoryFactory(IntercomsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamPeerConnectionFactory get() {
    return provideStreamPeerConnectionFactory(module, contextProvider.get());
  }

  public static IntercomsModule_ProvideStreamPeerConnectionFactoryFactory create(
      IntercomsModule module, Provider<Context> contextProvider) {
    return new IntercomsModule_ProvideStreamPeerConnectionFactoryFactory(module, contextProvider);
  }

  public static StreamPeerConnectionFactory provideStreamPeerConnectionFactory(
      IntercomsModule instance, Context context) {
    // A null from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamPeerConnectionFactory(context));
  }
}

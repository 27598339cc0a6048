/*
 * Adapts RtspSessionManagerImpl_Factory to the RtspSessionManagerImpl.Factory interface.
 * create(serverUri, isOpen) forwards both arguments to the delegate's get, which adds the injected
 * Context. The static create and createFactoryProvider each wrap one new adapter in an
 * InstanceFactory, so the provider they return hands out that same adapter on every get().
 */
package ru.velrefen.modern.features.intercom.communication.rtsp;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RtspSessionManagerImpl_Factory_Impl implements RtspSessionManagerImpl.Factory {
  private final RtspSessionManagerImpl_Factory delegateFactory;

  /**
   * This constructor is package-private, so code outside this package gets an adapter only through
   * the static helpers.
   */
  RtspSessionManagerImpl_Factory_Impl(RtspSessionManagerImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RtspSessionManagerImpl create(String serverUri, boolean isOpen) {
    return delegateFactory.get(serverUri, isOpen);
  }

  public static Provider<RtspSessionManagerImpl.Factory> create(
      RtspSessionManagerImpl_Factory delegateFactory) {
    return InstanceFactory.create(new RtspSessionManagerImpl_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<RtspSessionManagerImpl.Factory> createFactoryProvider(
      RtspSessionManagerImpl_Factory delegateFactory) {
    return InstanceFactory.create(new RtspSessionManagerImpl_Factory_Impl(delegateFactory));
  }
}

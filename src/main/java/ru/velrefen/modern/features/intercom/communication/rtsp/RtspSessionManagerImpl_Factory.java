/*
 * Builds RtspSessionManagerImpl objects that need both an injected Context and values known only
 * at call time. get(uri, isOpen) pulls the Context from the provider and combines it with the
 * caller's two arguments in newInstance. The class does not implement Dagger's Factory, because
 * its get() takes arguments; RtspSessionManagerImpl_Factory_Impl wraps it to serve the
 * RtspSessionManagerImpl.Factory interface.
 */
package ru.velrefen.modern.features.intercom.communication.rtsp;

import android.content.Context;

import javax.inject.Provider;

public final class RtspSessionManagerImpl_Factory {
  private final Provider<Context> contextProvider;

  public RtspSessionManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public RtspSessionManagerImpl get(String uri, boolean isOpen) {
    return newInstance(contextProvider.get(), uri, isOpen);
  }

  public static RtspSessionManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new RtspSessionManagerImpl_Factory(contextProvider);
  }

  public static RtspSessionManagerImpl newInstance(Context context, String uri, boolean isOpen) {
    return new RtspSessionManagerImpl(context, uri, isOpen);
  }
}

/*
 * Supplies WebRtcSessionManagerFactoryImpl objects. get() resolves a Context from the stored
 * provider and hands it to newInstance, which calls the constructor. Nothing is cached, so every
 * get() makes a new instance.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.sessions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRtcSessionManagerFactoryImpl_Factory implements Factory<WebRtcSessionManagerFactoryImpl> {
  private final Provider<Context> contextProvider;

  public WebRtcSessionManagerFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebRtcSessionManagerFactoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static WebRtcSessionManagerFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new WebRtcSessionManagerFactoryImpl_Factory(contextProvider);
  }

  /**
   * This is the static entry point for callers that already hold a Context.
   */
  public static WebRtcSessionManagerFactoryImpl newInstance(Context context) {
    return new WebRtcSessionManagerFactoryImpl(context);
  }
}

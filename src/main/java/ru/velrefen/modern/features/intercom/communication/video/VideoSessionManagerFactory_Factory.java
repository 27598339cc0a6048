/*
 * Supplies VideoSessionManagerFactory objects built from three dependencies: a
 * WebRtcSessionManagerFactory, an RtspSessionManagerImpl.Factory and an IntercomsRepository. Each
 * is held as a provider from construction and is resolved only when get() runs. The three values
 * are then passed in that order to newInstance, which calls the constructor. No result is cached,
 * so each get() builds a new VideoSessionManagerFactory.
 */
package ru.velrefen.modern.features.intercom.communication.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.communication.rtsp.RtspSessionManagerImpl;
import ru.velrefen.modern.features.intercom.communication.webrtc.sessions.WebRtcSessionManagerFactory;
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class VideoSessionManagerFactory_Factory implements Factory<VideoSessionManagerFactory> {
  private final Provider<WebRtcSessionManagerFactory> webRtcSessionManagerFactoryProvider;

  /**
   * This provider yields the RtspSessionManagerImpl.Factory interface, whose create(serverUri,
   * isOpen) makes sessions on demand, rather than a ready session manager.
   */
  private final Provider<RtspSessionManagerImpl.Factory> rtspSessionManagerFactoryProvider;

  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public VideoSessionManagerFactory_Factory(
      Provider<WebRtcSessionManagerFactory> webRtcSessionManagerFactoryProvider,
      Provider<RtspSessionManagerImpl.Factory> rtspSessionManagerFactoryProvider,
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.webRtcSessionManagerFactoryProvider = webRtcSessionManagerFactoryProvider;
    this.rtspSessionManagerFactoryProvider = rtspSessionManagerFactoryProvider;
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public VideoSessionManagerFactory get() {
    // The providers are resolved left to right. Their types all differ, so an order that does not
    // match the constructor fails to compile.
    return newInstance(webRtcSessionManagerFactoryProvider.get(), rtspSessionManagerFactoryProvider.get(), intercomsRepositoryProvider.get());
  }

  public static VideoSessionManagerFactory_Factory create(
      Provider<WebRtcSessionManagerFactory> webRtcSessionManagerFactoryProvider,
      Provider<RtspSessionManagerImpl.Factory> rtspSessionManagerFactoryProvider,
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new VideoSessionManagerFactory_Factory(webRtcSessionManagerFactoryProvider, rtspSessionManagerFactoryProvider, intercomsRepositoryProvider);
  }

  public static VideoSessionManagerFactory newInstance(
      WebRtcSessionManagerFactory webRtcSessionManagerFactory,
      RtspSessionManagerImpl.Factory rtspSessionManagerFactory,
      IntercomsRepository intercomsRepository) {
    return new VideoSessionManagerFactory(webRtcSessionManagerFactory, rtspSessionManagerFactory, intercomsRepository);
  }
}

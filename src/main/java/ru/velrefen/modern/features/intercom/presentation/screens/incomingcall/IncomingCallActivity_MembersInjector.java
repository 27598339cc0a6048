/*
 * Fills the videoSessionManagerFactory field of an IncomingCallActivity from a Provider that is
 * captured once at construction. injectMembers asks the provider for a value and passes it to the
 * static setter, which writes the field directly. Callers that already hold a resolved factory can
 * call that setter on its own.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManagerFactory;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider;

  public IncomingCallActivity_MembersInjector(
      Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider) {
    this.videoSessionManagerFactoryProvider = videoSessionManagerFactoryProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(
      Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider) {
    return new IncomingCallActivity_MembersInjector(videoSessionManagerFactoryProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {
    // The provider is asked again on every call, so its scoping decides whether different
    // activities share one factory instance.
    injectVideoSessionManagerFactory(instance, videoSessionManagerFactoryProvider.get());
  }

  public static void injectVideoSessionManagerFactory(IncomingCallActivity instance,
      VideoSessionManagerFactory videoSessionManagerFactory) {
    instance.videoSessionManagerFactory = videoSessionManagerFactory;
  }
}

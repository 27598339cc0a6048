/*
 * Fills the videoSessionManagerFactory field of an existing MainActivity by pulling a value from
 * the held Provider each time injectMembers runs. The static injectVideoSessionManagerFactory sets
 * the field directly from a value the caller already holds, bypassing the Provider.
 */
package ru.velrefen.app.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManagerFactory;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider) {
    this.videoSessionManagerFactoryProvider = videoSessionManagerFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<VideoSessionManagerFactory> videoSessionManagerFactoryProvider) {
    return new MainActivity_MembersInjector(videoSessionManagerFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get() on every injection, so whether activities share one factory depends on how the
    // Provider is scoped.
    injectVideoSessionManagerFactory(instance, videoSessionManagerFactoryProvider.get());
  }

  public static void injectVideoSessionManagerFactory(MainActivity instance,
      VideoSessionManagerFactory videoSessionManagerFactory) {
    instance.videoSessionManagerFactory = videoSessionManagerFactory;
  }
}

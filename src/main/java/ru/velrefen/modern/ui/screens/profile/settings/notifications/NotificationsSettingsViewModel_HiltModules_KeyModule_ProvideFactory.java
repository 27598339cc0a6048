/*
 * A Dagger Factory that returns the notifications view-model key from KeyModule.provide, with
 * checkNotNullFromProvides throwing if that method ever returns null.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder makes create() return one shared factory, built the first time INSTANCE is
   * read, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

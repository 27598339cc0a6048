/*
 * Registers NotificationsSettingsViewModel with Hilt's view-model lookup. BindsModule maps the
 * class's fully qualified name to the injected instance as a ViewModel. KeyModule contributes the
 * same name to the HiltViewModelMap key set, so the map entry and the key match.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsSettingsViewModel_HiltModules {
  private NotificationsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds; if the two strings differ, the
      // key set names an entry that the map does not hold.
      return "ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsViewModel";
    }
  }
}

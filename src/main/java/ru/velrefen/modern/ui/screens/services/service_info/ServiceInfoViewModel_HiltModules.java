/*
 * Registers ServiceInfoViewModel with Hilt's view-model support. BindsModule contributes the
 * injected instance to a ViewModel map under a string key. KeyModule contributes the same string
 * to a key set. Both literals equal the class's fully qualified name and must stay identical to
 * each other.
 */
package ru.velrefen.modern.ui.screens.services.service_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceInfoViewModel_HiltModules {
  private ServiceInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel";
    }
  }
}

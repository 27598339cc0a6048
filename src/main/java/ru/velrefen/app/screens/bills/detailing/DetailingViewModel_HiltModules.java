/*
 * Hilt module pair that registers DetailingViewModel for Hilt's view-model lookup. BindsModule
 * puts the instance into the string-keyed view-model map, and KeyModule adds the same key string
 * to the key set.
 */
package ru.velrefen.app.screens.bills.detailing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailingViewModel_HiltModules {
  private DetailingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule.provide returns, or the two registrations won't
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.bills.detailing.DetailingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.bills.detailing.DetailingViewModel";
    }
  }
}

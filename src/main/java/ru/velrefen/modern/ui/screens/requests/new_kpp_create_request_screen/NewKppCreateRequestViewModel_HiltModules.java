/*
 * Registers NewKppCreateRequestViewModel for Hilt view-model injection through two modules.
 * KeyModule contributes the class name to the key set, and BindsModule contributes the view model
 * itself to a map keyed by that name.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewKppCreateRequestViewModel_HiltModules {
  private NewKppCreateRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binds method is never run. Its key must match KeyModule's string exactly, or
     * the key set and the map will disagree about this view model.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewKppCreateRequestViewModel vm);
  }
}

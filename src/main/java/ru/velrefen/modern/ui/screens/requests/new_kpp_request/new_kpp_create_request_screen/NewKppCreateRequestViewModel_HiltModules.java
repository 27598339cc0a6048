/*
 * Registers NewKppCreateRequestViewModel with Hilt's view-model map. KeyModule contributes the
 * fully qualified class name to the key set, and BindsModule maps that same string to the injected
 * view model. If the set entry and the map key differ, the two registrations stop matching.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen;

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
      return "ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.NewKppCreateRequestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.NewKppCreateRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewKppCreateRequestViewModel vm);
  }
}

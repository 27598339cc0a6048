/*
 * Registers NewKppRequestViewModel with Hilt's view-model map. KeyModule adds the class's
 * qualified name to a string key set, and BindsModule puts the view model into a map under the
 * same string. The two literals must therefore stay identical.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewKppRequestViewModel_HiltModules {
  private NewKppRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.requests.new_kpp_request.NewKppRequestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_kpp_request.NewKppRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewKppRequestViewModel vm);
  }
}

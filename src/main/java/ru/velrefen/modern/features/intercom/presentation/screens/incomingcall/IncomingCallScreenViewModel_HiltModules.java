/*
 * Registers IncomingCallScreenViewModel with Hilt's view model lookup. KeyModule adds the class's
 * fully qualified name to the key set, and BindsModule maps that same name to the view model in
 * the ViewModel map. The two strings must match exactly, or a lookup by key finds no binding.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncomingCallScreenViewModel_HiltModules {
  /**
   * Never instantiated. The class only groups the two modules.
   */
  private IncomingCallScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(IncomingCallScreenViewModel vm);
  }
}

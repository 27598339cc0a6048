/*
 * Registers RevisionScreenViewModel with Hilt's view model lookup under its fully qualified class
 * name. KeyModule contributes that name to the key set, and BindsModule maps the identical name to
 * the view model binding. Both module classes are never instantiated.
 */
package ru.velrefen.modern.ui.screens.requests.revision;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RevisionScreenViewModel_HiltModules {
  private RevisionScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule, or the key set and map entries no longer pair
      // up.
      return "ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RevisionScreenViewModel viewModel);
  }
}

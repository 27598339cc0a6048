/*
 * Registers DocumentsScreenViewModel for Hilt's view model lookup in two parts. KeyModule
 * contributes the class name to the key set, and BindsModule maps that same name to the view
 * model, so the two literals have to match.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocumentsScreenViewModel_HiltModules {
  private DocumentsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Fully qualified class name. Moving or renaming the class requires updating both this value
      // and the StringKey below.
      return "ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentsScreenViewModel vm);
  }
}

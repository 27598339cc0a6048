/*
 * Registers DocumentsViewModel with Hilt's ViewModel lookup. BindsModule maps the view model as a
 * ViewModel under its fully qualified class name, and KeyModule adds the same name to the key set
 * Hilt reads. The string in StringKey and the one returned by provide() are identical, which links
 * the key to the map entry.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocumentsViewModel_HiltModules {
  private DocumentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.documents.DocumentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.documents.DocumentsViewModel";
    }
  }
}

/*
 * Registers EmailScreenViewModel with Hilt through two Dagger modules. BindsModule maps the
 * ViewModel type under the class's fully qualified name, and KeyModule adds that name to the key
 * set.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmailScreenViewModel_HiltModules {
  private EmailScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules use the identical key string; editing one without the other breaks the pairing.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmailScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenViewModel";
    }
  }
}

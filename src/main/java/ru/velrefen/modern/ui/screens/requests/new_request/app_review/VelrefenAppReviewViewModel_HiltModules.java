/*
 * Registers VelrefenAppReviewViewModel with Hilt's view model lookup under one string key, the
 * class's fully qualified name. KeyModule adds that key to the key set, and BindsModule maps the
 * same key to the view model binding.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two modules that register VelrefenAppReviewViewModel in Hilt's view model multibindings.
 */
public final class VelrefenAppReviewViewModel_HiltModules {
  private VelrefenAppReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay equal to the @StringKey in BindsModule, or the key set entry and the
      // map entry no longer pair up.
      return "ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VelrefenAppReviewViewModel viewModel);
  }
}

/*
 * Supplies the view model's key string to Dagger by delegating to KeyModule.provide, and fails if
 * that returns null. All callers share one factory instance.
 */
package ru.velrefen.modern.ui.screens.services.subcategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcategoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubcategoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubcategoryScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create() first touches it. Java
   * class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final SubcategoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubcategoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

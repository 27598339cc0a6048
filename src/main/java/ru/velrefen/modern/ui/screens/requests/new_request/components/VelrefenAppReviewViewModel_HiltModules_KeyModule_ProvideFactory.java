/*
 * Turns VelrefenAppReviewViewModel's key string into a Factory<String>. get() and provide() return
 * the same value, and create() reuses one lazily created instance.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<
    String> {
  @Override
  public String get() {
    return provide();
  }

  public static VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Runs the constant through Dagger's null check, so a null from KeyModule.provide() would
    // throw instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(VelrefenAppReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom defers creation until create() first touches InstanceHolder, and JVM class
     * initialization makes that thread-safe.
     */
    private static final VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the key from KeyModule.provide() as a stateless Factory<String>, so get() and the static
 * provide() return the same string.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VelrefenAppReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VelrefenAppReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

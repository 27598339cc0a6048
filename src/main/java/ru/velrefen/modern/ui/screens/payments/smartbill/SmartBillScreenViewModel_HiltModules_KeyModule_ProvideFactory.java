/*
 * Supplies the SmartBillScreenViewModel key string from KeyModule.provide to the dependency graph,
 * with a not-null check on the result.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SmartBillScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartBillScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, which works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SmartBillScreenViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: INSTANCE is created when this nested class is first loaded, which the JVM does
  // once and thread-safely.
  private static final class InstanceHolder {
    private static final SmartBillScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartBillScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

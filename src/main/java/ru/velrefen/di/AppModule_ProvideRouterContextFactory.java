/*
 * Supplies the String router context from AppModule.INSTANCE, failing fast on null; create()
 * always returns the same lazily built factory.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRouterContextFactory implements Factory<String> {
  @Override
  public String get() {
    // Each get() calls provideRouterContext() again, so any caching is left to the module or its
    // caller.
    return provideRouterContext();
  }

  public static AppModule_ProvideRouterContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null returned by the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static String provideRouterContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouterContext());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRouterContextFactory INSTANCE = new AppModule_ProvideRouterContextFactory();
  }
}

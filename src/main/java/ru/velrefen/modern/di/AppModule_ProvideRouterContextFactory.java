/*
 * Supplies the router context string from AppModule.INSTANCE, with no dependencies, through one
 * shared factory object.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.velrefen.di.AppModule;

public final class AppModule_ProvideRouterContextFactory implements Factory<String> {

  @Override
  public String get() {
    return provideRouterContext();
  }

  public static AppModule_ProvideRouterContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideRouterContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouterContext());
  }

  /**
   * This holder class delays creating the shared factory until create() first touches it, and JVM
   * class initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideRouterContextFactory INSTANCE = new AppModule_ProvideRouterContextFactory();
  }
}

/*
 * Supplies the DataToken binding by asking AppModule.INSTANCE for it and rejecting a null result,
 * and every call to create() hands back one shared factory object.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velrefen.data.model.DataToken;

public final class AppModule_ProvideDataTokenFactory implements Factory<DataToken> {
  @Override
  public DataToken get() {
    // Does not cache: each get() calls the module method again.
    return provideDataToken();
  }

  public static AppModule_ProvideDataTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so a caller can get the value without holding a factory; a null from the module method
   * becomes a NullPointerException here rather than reaching the caller.
   */
  public static DataToken provideDataToken() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataToken());
  }

  /**
   * The JVM initializes this holder class only when INSTANCE is first read, so the single factory
   * is created lazily, exactly once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDataTokenFactory INSTANCE = new AppModule_ProvideDataTokenFactory();
  }
}

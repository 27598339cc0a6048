/*
 * Supplies a Gson TypeAdapter<Integer> from the RetrofitModule instance held by the factory,
 * throwing if the module returns null.
 */
package ru.velrefen.di;

import com.google.gson.TypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_GetStringToIntegerTypeAdapterFactory implements Factory<TypeAdapter<Integer>> {
  private final RetrofitModule module;

  public RetrofitModule_GetStringToIntegerTypeAdapterFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapter<Integer> get() {
    // Every call goes back to the module method; the factory itself stores no adapter.
    return getStringToIntegerTypeAdapter(module);
  }

  public static RetrofitModule_GetStringToIntegerTypeAdapterFactory create(RetrofitModule module) {
    return new RetrofitModule_GetStringToIntegerTypeAdapterFactory(module);
  }

  /**
   * The module method takes no arguments, so this factory depends on nothing but the module.
   */
  public static TypeAdapter<Integer> getStringToIntegerTypeAdapter(RetrofitModule module) {
    return Preconditions.checkNotNullFromProvides(module.getStringToIntegerTypeAdapter());
  }
}

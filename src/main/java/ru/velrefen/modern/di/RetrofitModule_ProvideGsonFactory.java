/*
 * Supplies a Gson from RetrofitModule.provideGson, with no dependencies, for the factories here
 * that take a Provider of Gson.
 */
package ru.velrefen.modern.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
    private final RetrofitModule module;

    public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static RetrofitModule_ProvideGsonFactory create(RetrofitModule module) {
        return new RetrofitModule_ProvideGsonFactory(module);
    }

    /**
     * The module runs on every call. A null return throws NullPointerException.
     */
    public static Gson provideGson(RetrofitModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}

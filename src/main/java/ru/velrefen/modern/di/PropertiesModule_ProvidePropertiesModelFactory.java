/*
 * Supplies a PropertiesModelOperations straight from PropertiesModule.providePropertiesModel. It
 * takes no dependencies, so get() needs nothing beyond the module.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velrefen.domain.interactor.PropertiesModelOperations;

public final class PropertiesModule_ProvidePropertiesModelFactory implements Factory<PropertiesModelOperations> {
    private final PropertiesModule module;

    public PropertiesModule_ProvidePropertiesModelFactory(PropertiesModule module) {
        this.module = module;
    }

    @Override
    public PropertiesModelOperations get() {
        return providePropertiesModel(module);
    }

    public static PropertiesModule_ProvidePropertiesModelFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvidePropertiesModelFactory(module);
    }

    /**
     * The module is asked on every call. A null return throws NullPointerException through
     * checkNotNullFromProvides.
     */
    public static PropertiesModelOperations providePropertiesModel(PropertiesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePropertiesModel());
    }
}

/*
 * Dependency-free factory for SaveMeterChangedNameUseCase: create() always hands back one shared
 * factory, and every get() constructs a new use case.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

public final class SaveMeterChangedNameUseCase_Factory implements Factory<SaveMeterChangedNameUseCase> {
    @Override
    public SaveMeterChangedNameUseCase get() {
        return newInstance();
    }

    public static SaveMeterChangedNameUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SaveMeterChangedNameUseCase newInstance() {
        return new SaveMeterChangedNameUseCase();
    }

    /**
     * The JVM initialises this holder class, and with it INSTANCE, once, on the first create()
     * call.
     */
    private static final class InstanceHolder {
        private static final SaveMeterChangedNameUseCase_Factory INSTANCE = new SaveMeterChangedNameUseCase_Factory();
    }
}

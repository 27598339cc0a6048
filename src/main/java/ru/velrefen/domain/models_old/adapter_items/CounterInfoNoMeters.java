/*
 * Holds a single MeterTypeSelector given at construction and returns it through getType. It cannot
 * be changed afterwards.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.models_old.meters.MeterTypeSelector;

public class CounterInfoNoMeters {

    private MeterTypeSelector mType;

    public CounterInfoNoMeters(MeterTypeSelector meterTypeSelector) {
        mType = meterTypeSelector;
    }

    public MeterTypeSelector getType() {
        return mType;
    }
}

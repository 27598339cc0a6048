/*
 * Holds one MeterTypeSelector. The constructor fixes it, and getType reads it back.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.meters.MeterTypeSelector;

public class CounterInfoNoMeters {
    private MeterTypeSelector mType;

    public CounterInfoNoMeters(MeterTypeSelector type){
        mType = type;
    }

    public MeterTypeSelector getType() {
        return mType;
    }
}

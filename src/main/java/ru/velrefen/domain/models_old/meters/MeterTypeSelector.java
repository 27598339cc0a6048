/*
 * Lists the meter-type filter choices, pairing each with a string resource for its label and the
 * MeterType values it covers. ALL covers HOT, COLD, ELECTRICITY, HEAT and GAS; WATER covers HOT
 * and COLD; each other constant covers only its own type.
 */
package ru.velrefen.domain.models_old.meters;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.R;
import ru.velrefen.domain.models_old.NamedType;

public enum MeterTypeSelector implements NamedType {
    /**
     * Each list is an anonymous ArrayList subclass filled by an instance initializer, so it stays
     * mutable after the enum is built.
     */
    ALL(R.string.counter_screen_counter_type_all, new ArrayList<MeterType>() {{
        add(MeterType.HOT);
        add(MeterType.COLD);
        add(MeterType.ELECTRICITY);
        add(MeterType.HEAT);
        add(MeterType.GAS);
    }}),
    WATER(R.string.counter_screen_counter_type_water, new ArrayList<MeterType>() {{
        add(MeterType.HOT);
        add(MeterType.COLD);
    }}),
    ELECTRICITY(R.string.counter_screen_counter_type_el, new ArrayList<MeterType>() {{
        add(MeterType.ELECTRICITY);
    }}),
    HEAT(R.string.counter_screen_counter_type_heat, new ArrayList<MeterType>() {{
        add(MeterType.HEAT);
    }}),
    GAS(R.string.counter_screen_counter_type_gas, new ArrayList<MeterType>() {{
        add(MeterType.GAS);
    }});

    private List<MeterType> mCounterTypes;
    private int nameRes;

    MeterTypeSelector(int nameRes, List<MeterType> counterTypes) {
        mCounterTypes = counterTypes;
        this.nameRes = nameRes;
    }

    @Override
    public int getNameRes() {
        return nameRes;
    }

    /**
     * Returns the enum's own list, so anything a caller adds or removes changes that constant for
     * every later caller.
     */
    public List<MeterType> getCounterTypes() {
        return mCounterTypes;
    }
}

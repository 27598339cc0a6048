/*
 * Enum of meter filter choices, each pairing a string resource for its name with the MeterType
 * values it covers. ALL covers HOT, COLD, ELECTRICITY, HEAT and GAS. WATER covers HOT and COLD.
 * ELECTRICITY, HEAT and GAS each cover only their own type. getNameRes fulfils NamedType, and
 * getCounterTypes returns the list.
 */
package ru.velrefen.domain.models.meters;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.R;
import ru.velrefen.domain.models.NamedType;

public enum MeterTypeSelector implements NamedType {
    /**
     * Each list is built as an anonymous ArrayList subclass filled by an instance initializer. The
     * same mutable list is handed to every caller of getCounterTypes.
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

    private int nameRes;
    private List<MeterType> mCounterTypes;

    MeterTypeSelector(int nameRes, List<MeterType> counterTypes) {
        mCounterTypes = counterTypes;
        this.nameRes = nameRes;
    }

    @Override
    public int getNameRes() {
        return nameRes;
    }

    public List<MeterType> getCounterTypes() {
        return mCounterTypes;
    }
}

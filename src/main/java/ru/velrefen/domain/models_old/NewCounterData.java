/*
 * Collects the fields of a meter being added: number, name, configuration item id, type, tariff
 * count, capacity, unit and the initial reading. EditCounterData can be built from it and takes
 * only the number, name and configuration item id.
 */
package ru.velrefen.domain.models_old;

import ru.velrefen.domain.models_old.meters.MeterValueForm;

public class NewCounterData {
    private String number;
    private String name;
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long configurationItemId;
    private String type;
    /**
     * One tariff until setTariffCount changes it.
     */
    private int tariffCount = 1;
    private String capacity;
    private String unit;
    /**
     * Starts as an empty form, so getValue returns non-null unless setValue(null) is called.
     */
    private MeterValueForm value = new MeterValueForm();

    /**
     * New meter data
     */
    public NewCounterData()
    {

    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTariffCount(int tariffCount) {
        this.tariffCount = tariffCount;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setConfigurationItemId(long configurationItemId) {
        this.configurationItemId = configurationItemId;
    }

    public void setValue(MeterValueForm value) {
        this.value = value;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public long getConfigurationItemId() {
        return configurationItemId;
    }

    public String getType() {
        return type;
    }

    public int getTariffCount() {
        return tariffCount;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getUnit() {
        return unit;
    }

    public MeterValueForm getValue() {
        return value;
    }

}

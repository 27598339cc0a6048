/*
 * Mutable holder for a new meter being entered: number, name, type, capacity, unit, tariff count,
 * configuration item id and a first reading form. It does no validation, and each setter stores
 * its argument as given.
 */
package ru.velrefen.domain.models;

import ru.velrefen.domain.models.meters.MeterValueForm;

public class NewCounterData {
    private String number;
    private String name;
    /**
     * Stays 0 until setConfigurationItemId is called.
     */
    private long configurationItemId;
    private String type;
    private String capacity;
    private String unit;
    /**
     * Defaults to one tariff if the caller never sets a count.
     */
    private int tariffCount = 1;
    /**
     * Starts as an empty form, so getValue returns a non-null object until setValue is given null.
     */
    private MeterValueForm value = new MeterValueForm();

    public NewCounterData() {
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

    public void setValue(MeterValueForm value) {
        this.value = value;
    }
}

/*
 * Carries the editable part of a meter record: number, name and configuration item id. It is built
 * only from a NewCounterData, copying those three fields. The source's type, tariff count,
 * capacity, unit and value are not carried over.
 */
package ru.velrefen.domain.models_old;

public class EditCounterData {
    protected String number;
    protected String name;
    protected long configurationItemId;

    /**
     * Create edit meter data from new meter data
     * @param newCounterData new counter data
     */
    public EditCounterData(NewCounterData newCounterData)
    {
        this.number = newCounterData.getNumber();
        this.name = newCounterData.getName();
        this.configurationItemId = newCounterData.getConfigurationItemId();
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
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
}

/*
 * Mutable holder for a counter's number, name and configuration item id while the counter is being
 * edited. It starts from a NewCounterData, and the setters then change individual fields.
 */
package ru.velrefen.domain.models;

public class EditCounterData {

    /*to edit model counter*/

    protected String number;

    protected String name;

    protected long configurationItemId;

    /**
     * Copies the three values at construction time, so later changes to newCounterData are not
     * seen here. A null argument throws NullPointerException.
     */
    public EditCounterData(NewCounterData newCounterData) {
        number = newCounterData.getNumber();
        name = newCounterData.getName();
        configurationItemId = newCounterData.getConfigurationItemId();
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

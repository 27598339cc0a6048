/*
 * Holds one ConfigurationItem. The constructor sets it, and it is then only read back through the
 * getter, with no setter to replace it.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.ConfigurationItem;

public class AddressRepairDebt {
    private ConfigurationItem mConfigurationItem;

    public AddressRepairDebt(ConfigurationItem configurationItem) {
        mConfigurationItem = configurationItem;
    }

    public ConfigurationItem getConfigurationItem() {
        return mConfigurationItem;
    }
}

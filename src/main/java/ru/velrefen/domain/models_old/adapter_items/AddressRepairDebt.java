/*
 * Wraps a single ConfigurationItem given at construction and returns it unchanged. There is no
 * setter, so the reference stays fixed.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.models_old.ConfigurationItem;

public class AddressRepairDebt {
    private ConfigurationItem mConfigurationItem;

    public AddressRepairDebt(ConfigurationItem configurationItem) {
        mConfigurationItem = configurationItem;
    }

    public ConfigurationItem getConfigurationItem() {
        return mConfigurationItem;
    }
}

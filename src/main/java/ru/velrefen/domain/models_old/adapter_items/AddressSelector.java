/*
 * Holds one ConfigurationItem reference set in the constructor. Only a getter reads it, and it is
 * never replaced.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.models_old.ConfigurationItem;

public class AddressSelector {

    private ConfigurationItem mConfigurationItem;

    public AddressSelector(ConfigurationItem configurationItem) {
        mConfigurationItem = configurationItem;
    }

    public ConfigurationItem getConfigurationItem() {
        return mConfigurationItem;
    }
}

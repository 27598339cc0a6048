/*
 * Pairs a ConfigurationItem with a PaymentInfoServiceType. Both are set once in the constructor
 * and exposed only through getters, and neither is checked for null.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.model.PaymentInfoServiceType;
import ru.velrefen.domain.models_old.ConfigurationItem;

public class ReceiptInfo {
    private ConfigurationItem configurationItem;
    private PaymentInfoServiceType serviceType;

    public ReceiptInfo(ConfigurationItem configurationItem, PaymentInfoServiceType serviceType) {
        this.configurationItem = configurationItem;
        this.serviceType = serviceType;
    }

    public ConfigurationItem getConfigurationItem() {
        return configurationItem;
    }

    public PaymentInfoServiceType getServiceType() {
        return serviceType;
    }
}

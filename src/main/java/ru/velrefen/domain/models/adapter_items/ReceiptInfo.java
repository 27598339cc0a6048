/*
 * Pairs a ConfigurationItem with a PaymentInfo.Type. Both are set only in the constructor and read
 * through getters. It carries the same first two fields as AddressPaymentInfo but has no sum.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;

public class ReceiptInfo {
    private ConfigurationItem configurationItem;
    private PaymentInfo.Type serviceType;

    public ReceiptInfo(ConfigurationItem configurationItem, PaymentInfo.Type serviceType) {
        this.configurationItem = configurationItem;
        this.serviceType = serviceType;
    }

    public ConfigurationItem getConfigurationItem() {
        return configurationItem;
    }

    public PaymentInfo.Type getServiceType() {
        return serviceType;
    }
}

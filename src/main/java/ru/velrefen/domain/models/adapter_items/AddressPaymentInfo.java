/*
 * Groups a ConfigurationItem, a PaymentInfo.Type and a long sum into one holder. The constructor
 * fixes all three, and getters are the only access. Nothing checks the values, so a null item or
 * type, or a zero or negative sum, is stored and returned exactly as given.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;

public class AddressPaymentInfo {
    private ConfigurationItem configurationItem;
    private PaymentInfo.Type serviceType;
    private long sum;

    public AddressPaymentInfo(ConfigurationItem configurationItem, PaymentInfo.Type serviceType, long sum) {
        this.configurationItem = configurationItem;
        this.serviceType = serviceType;
        this.sum = sum;
    }

    public ConfigurationItem getConfigurationItem() {
        return configurationItem;
    }

    public PaymentInfo.Type getServiceType() {
        return serviceType;
    }

    public long getSum() {
        return sum;
    }
}

/*
 * Holds one PaymentInfo.Type. The constructor fixes it, and the getter reads it back; a null type
 * is kept as is.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.PaymentInfo;

public class NoPayments {
    private PaymentInfo.Type serviceType;

    public NoPayments(PaymentInfo.Type serviceType) {
        this.serviceType = serviceType;
    }

    public PaymentInfo.Type getServiceType() {
        return serviceType;
    }
}

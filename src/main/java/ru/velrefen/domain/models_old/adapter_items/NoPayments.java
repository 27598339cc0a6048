/*
 * Carries one PaymentInfoServiceType, fixed at construction and exposed only through a getter.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.model.PaymentInfoServiceType;

public class NoPayments {

    private PaymentInfoServiceType serviceType;

    public NoPayments(PaymentInfoServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public PaymentInfoServiceType getServiceType() {
        return serviceType;
    }
}

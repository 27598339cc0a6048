/*
 * Holds one offer URL string, fixed at construction. The field is final and package-private.
 */
package ru.velrefen.domain.models.adapter_items;

public class ServicesOffer {

    final String offerUrl;

    public ServicesOffer(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public String getOfferUrl() {
        return offerUrl;
    }
}

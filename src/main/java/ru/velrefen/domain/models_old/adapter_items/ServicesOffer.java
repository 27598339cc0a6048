/*
 * Holds one offer URL string, final and package-visible, set once at construction.
 */
package ru.velrefen.domain.models_old.adapter_items;

public class ServicesOffer {

    final String offerUrl;

    public ServicesOffer(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public String getOfferUrl() {
        return offerUrl;
    }
}

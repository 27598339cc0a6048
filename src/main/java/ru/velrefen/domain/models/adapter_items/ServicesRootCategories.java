/*
 * Pairs a list of Service objects with one current Service. Both fields are final, but the getter
 * returns the same list reference the constructor received, without copying it.
 */
package ru.velrefen.domain.models.adapter_items;

import java.util.List;

import ru.velrefen.domain.models.Service;

public class ServicesRootCategories {

    private final List<Service> services;
    private final Service currentService;

    public ServicesRootCategories(List<Service> services, Service currentService) {
        this.services = services;
        this.currentService = currentService;
    }

    public List<Service> getServices() {
        return services;
    }

    public Service getCurrentService() {
        return currentService;
    }
}

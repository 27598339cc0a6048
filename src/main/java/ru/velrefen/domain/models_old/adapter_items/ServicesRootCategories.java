/*
 * Groups a list of Service objects with one current Service, both held in final fields.
 * getServices returns the stored list itself rather than a copy, so its contents can still change.
 */
package ru.velrefen.domain.models_old.adapter_items;

import java.util.List;

import ru.velrefen.domain.models_old.Service;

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

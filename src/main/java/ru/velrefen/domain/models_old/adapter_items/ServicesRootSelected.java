/*
 * Pairs one Service with a selected flag, both fixed at construction. A changed selection
 * therefore needs a new instance.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.models_old.Service;

public class ServicesRootSelected {

    private final Service service;
    private final boolean selected;

    public ServicesRootSelected(Service service, boolean selected) {
        this.service = service;
        this.selected = selected;
    }

    public Service getService() {
        return service;
    }

    public boolean isSelected() {
        return selected;
    }
}

/*
 * Pairs one Service with a selected flag. Both are final, so changing the selection means building
 * a new instance.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Service;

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

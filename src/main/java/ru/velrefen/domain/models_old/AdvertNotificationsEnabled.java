/*
 * Holds a single flag saying whether advert notifications are enabled, set at construction.
 */
package ru.velrefen.domain.models_old;

public class AdvertNotificationsEnabled {

    private boolean value;

    public AdvertNotificationsEnabled(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }
}

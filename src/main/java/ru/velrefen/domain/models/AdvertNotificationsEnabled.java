/*
 * Wraps a single flag saying whether advert notifications are enabled.
 */
package ru.velrefen.domain.models;

public class AdvertNotificationsEnabled {
    private boolean value;

    public AdvertNotificationsEnabled(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }
}

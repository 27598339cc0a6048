/*
 * Wraps one boolean, read through hasDefaultItems, that reports whether default items exist.
 */
package ru.velrefen.domain.models_old;

public class HasDefaultItemsResponse {
    private boolean value;

    public boolean hasDefaultItems() {
        return value;
    }
}

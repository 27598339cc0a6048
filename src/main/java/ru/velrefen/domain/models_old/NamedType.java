/*
 * Contract for items that supply their display name as an int resource id.
 */
package ru.velrefen.domain.models_old;

public interface NamedType {
    int getNameRes();
}

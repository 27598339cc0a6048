/*
 * Contract for items shown in a drop-down with a main label and a secondary label.
 */
package ru.velrefen.domain.models_old;

public interface NamedDropDownType {
    String getLabel();

    String getSubLabel();
}

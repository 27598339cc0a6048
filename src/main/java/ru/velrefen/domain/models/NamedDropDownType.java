/*
 * Contract for items shown in a drop-down with a main label and a sub-label.
 */
package ru.velrefen.domain.models;

public interface NamedDropDownType {
    String getLabel();

    String getSubLabel();
}

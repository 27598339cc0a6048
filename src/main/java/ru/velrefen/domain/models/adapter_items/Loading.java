/*
 * Stateless empty class, recognised only by its type.
 */
package ru.velrefen.domain.models.adapter_items;

public class Loading {
}

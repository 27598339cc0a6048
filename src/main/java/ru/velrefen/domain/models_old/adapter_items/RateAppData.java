/*
 * Empty body, so instances carry no data besides their class.
 */
package ru.velrefen.domain.models_old.adapter_items;

public class RateAppData {
}

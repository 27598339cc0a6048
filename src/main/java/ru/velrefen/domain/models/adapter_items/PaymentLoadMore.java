/*
 * Empty class with no state, distinguished only by its type.
 */
package ru.velrefen.domain.models.adapter_items;

public class PaymentLoadMore {
}

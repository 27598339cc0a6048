/*
 * An empty class, so an instance holds nothing beyond its type.
 */
package ru.velrefen.domain.models_old.adapter_items;

public class PaymentLoadMore {
}

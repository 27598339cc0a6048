/*
 * Comparator that sorts dynamic fields in ascending order of fieldOrder.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import java.util.Comparator

import ru.velrefen.domain.models_old.ObjectDynamicField

/**
 * Orders dynamic fields by their field order.
 */
class NewRequestViewModelLoadServiceFullInfoInvokeSuspendInlinedSortByClosure1x1<T> : Comparator<T> {
    /**
     * Any element that is not an ObjectDynamicField fails the cast with ClassCastException. A null
     * fieldOrder sorts before non-null ones through compareValues.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as ObjectDynamicField).fieldOrder, (o2 as ObjectDynamicField).fieldOrder)
}

/*
 * Sorts a list of dynamic fields in ascending fieldOrder, so orders 3, 1, 2 come out as 1, 2, 3.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import kotlin.comparisons.compareValues

import ru.velrefen.domain.models_old.ObjectDynamicField

// Orders dynamic fields by their field order.
class NewKppCreateRequestViewModelSetDynamicFieldInlinedSortByClosure<T> : Comparator<T> {
    /**
     * Both items are cast to ObjectDynamicField, so any other element type throws
     * ClassCastException, and compareValues puts a null fieldOrder first.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as ObjectDynamicField).fieldOrder, (o2 as ObjectDynamicField).fieldOrder)
}

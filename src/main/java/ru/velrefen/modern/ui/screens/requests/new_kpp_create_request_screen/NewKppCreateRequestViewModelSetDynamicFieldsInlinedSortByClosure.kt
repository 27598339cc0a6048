/*
 * Sorts dynamic fields by ascending fieldOrder, so fields with orders 5, 2, 9 are arranged as 2,
 * 5, 9.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import kotlin.comparisons.compareValues

import ru.velrefen.domain.models_old.ObjectDynamicField

// Orders dynamic fields by their field order.
class NewKppCreateRequestViewModelSetDynamicFieldsInlinedSortByClosure<T> : Comparator<T> {
    /**
     * The casts make any element that is not an ObjectDynamicField throw, and compareValues ranks
     * a null fieldOrder below any value.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as ObjectDynamicField).fieldOrder, (o2 as ObjectDynamicField).fieldOrder)
}

/*
 * Comparator that orders ObjectDynamicField values by ascending fieldOrder when dynamic fields are
 * sorted.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import java.util.Comparator

import ru.velrefen.domain.models_old.ObjectDynamicField

class NewKppCreateRequestViewModelResetDynamicFieldInlinedSortByClosure<T> : Comparator<ObjectDynamicField> {
    /**
     * Equal fieldOrder values return 0, so a stable sort keeps their existing order.
     */
    override fun compare(o1: ObjectDynamicField, o2: ObjectDynamicField): Int = compareValues(o1.fieldOrder, o2.fieldOrder)
}

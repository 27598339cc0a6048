/*
 * Comparator ordering dynamic fields by ascending fieldOrder through compareValues; for example,
 * fields with orders 3, 1 and 2 sort to 1, 2, 3.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import kotlin.comparisons.compareValues
import ru.velrefen.domain.models.ObjectDynamicField

class NewKppCreateRequestViewModelSetDynamicFieldsInlinedSortByClosure <T> : Comparator<ObjectDynamicField> {
    override fun compare(o1: ObjectDynamicField, o2: ObjectDynamicField): Int {
        return compareValues(o1.fieldOrder, o2.fieldOrder)
    }
}

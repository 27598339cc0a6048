/*
 * Comparator that sorts dynamic fields by ascending fieldOrder via compareValues; fields with
 * equal fieldOrder compare as 0, so a stable sort keeps their input order.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import kotlin.comparisons.compareValues
import ru.velrefen.domain.models.ObjectDynamicField

class NewKppCreateRequestViewModelSetDynamicFieldInlinedSortByClosure <T> : Comparator<ObjectDynamicField> {
    override fun compare(o1: ObjectDynamicField, o2: ObjectDynamicField): Int {
        return compareValues(o1.fieldOrder, o2.fieldOrder)
    }
}

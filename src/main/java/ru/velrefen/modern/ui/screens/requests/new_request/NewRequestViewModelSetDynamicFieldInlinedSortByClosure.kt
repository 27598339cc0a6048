/*
 * Orders dynamic fields ascending by fieldOrder using compareValues; equal orders compare as zero,
 * so a stable sort keeps their input order.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import ru.velrefen.domain.models_old.ObjectDynamicField
import kotlin.comparisons.compareValues

class NewRequestViewModelSetDynamicFieldInlinedSortByClosure<T> : Comparator<ObjectDynamicField> {
    override fun compare(o1: ObjectDynamicField, o2: ObjectDynamicField): Int {
        return compareValues(o1.fieldOrder, o2.fieldOrder)
    }
}

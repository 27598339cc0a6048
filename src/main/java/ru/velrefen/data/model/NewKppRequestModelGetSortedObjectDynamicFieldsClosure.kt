/*
 * A function object that compares two dynamic fields and returns -1, 0 or 1.
 */
package ru.velrefen.data.model

import ru.velrefen.domain.models_old.ObjectDynamicField

// Orders dynamic fields by fieldOrder, treating a missing order as -1
internal object NewKppRequestModelGetSortedObjectDynamicFieldsClosure :
    (ObjectDynamicField, ObjectDynamicField) -> Int {

    /**
     * For example, a field without an order against one with order 0 gives -1 < 0, so it sorts
     * first; a missing order and an order of -1 compare equal.
     */
    override fun invoke(f1: ObjectDynamicField, f2: ObjectDynamicField): Int {
        val order1 = f1.fieldOrder ?: -1
        val order2 = f2.fieldOrder ?: -1
        return when {
            order1 > order2 -> 1
            order1 < order2 -> -1
            else -> 0
        }
    }
}

package ru.velrefen.modern.data.model

import ru.velrefen.domain.models.ObjectDynamicField

// Compares fields by their order; fields without an order are treated as -1.
internal object RequestSortedObjectDynamicFieldsClosure: Function2<ObjectDynamicField, ObjectDynamicField, Int> {
    override fun invoke(
        f1: ObjectDynamicField,
        f2: ObjectDynamicField
    ): Int {
        // A null order becomes -1, so unordered fields sort before any field with order 0 or more,
        // and tie with each other.
        val order1 = f1.fieldOrder ?: -1
        val order2 = f2.fieldOrder ?: -1
        return when {
            order1 > order2 -> 1
            order1 < order2 -> -1
            else -> 0
        }
    }
}

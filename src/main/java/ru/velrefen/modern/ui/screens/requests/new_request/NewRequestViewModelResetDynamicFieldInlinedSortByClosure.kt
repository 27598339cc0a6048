/*
 * Ascending comparator for dynamic fields.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import ru.velrefen.domain.models_old.ObjectDynamicField

// Orders dynamic fields by their fieldOrder value.
class NewRequestViewModelResetDynamicFieldInlinedSortByClosure : Comparator<ObjectDynamicField> {
    /**
     * Order 1 sorts before 3; ties give zero, and compareValues ranks null lowest.
     */
    override fun compare(first: ObjectDynamicField, second: ObjectDynamicField) =
        compareValues(first.fieldOrder, second.fieldOrder)
}

/*
 * Formats a possibly null slot as "from - to"; nulls print as "null", so TimeSlot("10:00", null)
 * gives "10:00 - null".
 */
@file:JvmName("TimeSlotKt")

package ru.velrefen.domain.models_old

public fun TimeSlot?.asFormattedString(): String {
    return "${this?.from} - ${this?.to}"
}

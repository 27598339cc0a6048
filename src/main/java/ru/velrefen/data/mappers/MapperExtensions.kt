/*
 * Null-handling helpers for mappers. notNullValueOrError throws IllegalArgumentException when a
 * required value is null, with a message naming the context's class and the property. The others
 * replace null with false, an empty string, or zero.
 */
package ru.velrefen.data.mappers

import kotlin.reflect.KProperty

fun <T> T?.notNullValueOrError(context: Any, property: KProperty<*>): T {
    return requireNotNull(this) { "${context::class.simpleName} ${property.name} не может быть null" }
}

fun Boolean?.toDomainBoolean(): Boolean {
    return this ?: false
}
fun String?.toDomainString(): String {
    return this ?: ""
}
fun Int?.toDomainInt(): Int {
    return this ?: 0
}
fun Long?.toDomainLong(): Long {
    return this ?: 0
}
fun Double?.toDomainDouble(): Double {
    return this ?: 0.0
}

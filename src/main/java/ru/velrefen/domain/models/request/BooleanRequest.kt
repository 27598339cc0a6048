/*
 * Wraps one optional boolean named value.
 */
package ru.velrefen.domain.models.request

data class BooleanRequest(val value: Boolean?)

/*
 * Request body carrying one nullable Boolean value.
 */
package ru.velrefen.domain.models_old.request

data class BooleanRequest(val value: Boolean?)

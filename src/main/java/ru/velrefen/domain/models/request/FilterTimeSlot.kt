/*
 * A filter range given as two optional strings, from and to.
 */
package ru.velrefen.domain.models.request

data class FilterTimeSlot(val from: String?, val to: String?)

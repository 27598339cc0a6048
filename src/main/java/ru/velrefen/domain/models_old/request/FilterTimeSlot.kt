/*
 * Time slot filter with from and to bounds, both nullable strings.
 */
package ru.velrefen.domain.models_old.request

data class FilterTimeSlot(val from: String?, val to: String?)

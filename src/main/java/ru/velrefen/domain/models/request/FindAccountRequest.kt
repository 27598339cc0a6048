/*
 * Lookup details: an optional phone, plus ls, a Long sum and a date.
 */
package ru.velrefen.domain.models.request

data class FindAccountRequest(
    val phone: String?,
    val ls: String,
    val sum: Long,
    val date: String
)

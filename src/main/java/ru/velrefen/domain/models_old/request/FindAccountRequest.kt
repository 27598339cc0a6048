/*
 * Request to find an account by phone, ls, a sum and a date; only phone may be null.
 */
package ru.velrefen.domain.models_old.request

data class FindAccountRequest(
    val phone: String?,
    val ls: String,
    val sum: Long,
    val date: String
)

/*
 * Holds optional paging parameters; every field defaults to null when omitted.
 */
package ru.velrefen.domain.models._base

data class Pageable(
    val offset: Int? = null,
    val number: Int? = null,
    val size: Int? = null
)

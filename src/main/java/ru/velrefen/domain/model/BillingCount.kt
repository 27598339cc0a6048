/*
 * Wraps a single count that defaults to zero when none is given.
 */
package ru.velrefen.domain.model

data class BillingCount(
    val count: Long = 0
)

/*
 * An optional email address for receipts, together with a flag telling whether that address has
 * been confirmed.
 */
package ru.velrefen.domain.model

data class EmailForReceipts(
    val email: String?,
    val isConfirmed: Boolean
)

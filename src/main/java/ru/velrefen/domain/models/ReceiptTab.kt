/*
 * Two values that choose between a receipt and its detailing.
 */
package ru.velrefen.domain.models

enum class ReceiptTab {
    RECEIPT,
    DETAILING
}

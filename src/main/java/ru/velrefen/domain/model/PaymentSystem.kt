/*
 * Payment systems; PaymentInfo parcels them by name, so renaming one breaks restoring.
 */
package ru.velrefen.domain.model

enum class PaymentSystem {
    PAYMO, RBS, SBER
}

/*
 * Kinds of payment: utilities, utilities with insurance, repair, and common variants.
 */
package ru.velrefen.domain.models

enum class TypePayment {
    UTILITIES,
    UTILITIES_WITH_INSURANCE,
    REPAIR,
    COMMON_BY_ACCOUNTS,
    COMMON_UTILITIES,
    COMMON_REPAIRS
}

/*
 * Enumerates six payment categories as plain constants without attached values.
 */
package ru.velrefen.domain.models_old

enum class TypePayment {
    UTILITIES,
    UTILITIES_WITH_INSURANCE,
    REPAIR,
    COMMON_BY_ACCOUNTS,
    COMMON_UTILITIES,
    COMMON_REPAIRS
}

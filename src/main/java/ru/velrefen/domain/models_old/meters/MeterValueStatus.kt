/*
 * Defines the four states a meter value can have; the enum carries no behaviour of its own.
 */
package ru.velrefen.domain.models_old.meters

enum class MeterValueStatus {
    PROCESSING,
    PROCESSED,
    WITHOUT_SYNC,
    UNDEFINED
}

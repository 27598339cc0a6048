/*
 * Processing states of a reading; UNDEFINED covers unrecognised status strings.
 */
package ru.velrefen.domain.models.meters

enum class MeterValueStatus {
    PROCESSING, PROCESSED, WITHOUT_SYNC, UNDEFINED
}

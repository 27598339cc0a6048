/*
 * Outcome of an intercom call. Call parcels it by constant name, so renames affect reading.
 */
package ru.velrefen.modern.features.intercom.domain.model

enum class CallResultStatus {
    ENDED_WITHOUT_OPENING,
    DECLINED,
    DOOR_OPENING,
    MISSED
}

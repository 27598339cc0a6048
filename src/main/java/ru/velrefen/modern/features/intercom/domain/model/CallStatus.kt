/*
 * Whether an intercom call was answered. Call parcels it by constant name.
 */
package ru.velrefen.modern.features.intercom.domain.model

enum class CallStatus {
    ANSWERED,
    MISSED
}

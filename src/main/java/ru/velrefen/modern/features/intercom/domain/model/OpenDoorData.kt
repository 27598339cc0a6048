/*
 * Wraps one Long duration, openedForSeconds, as an immutable value.
 */
package ru.velrefen.modern.features.intercom.domain.model

data class OpenDoorData(val openedForSeconds: Long)

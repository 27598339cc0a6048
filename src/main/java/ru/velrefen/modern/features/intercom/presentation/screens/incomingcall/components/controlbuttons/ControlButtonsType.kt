package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons

/**
 * Which row of buttons the call screen shows: before or after the call is answered.
 */
enum class ControlButtonsType {
    /**
     * This is the default in ControlButtonsState, used before the call is answered.
     */
    INCOMING_CALL,
    ACCEPTED_CALL
}

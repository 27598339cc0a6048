/*
 * Defines the closed set of user actions for the incoming call screen. Because it is sealed, a
 * when over it can be exhaustive, and only a button press carries data.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

sealed interface IncomingCallScreenEvent {
    data object OnHideErrorDialog : IncomingCallScreenEvent
    data object OnHideDialog : IncomingCallScreenEvent
    data class OnButtonClick(val buttonType: IncomingCallButtonType) : IncomingCallScreenEvent
    data object OnReconnectClick : IncomingCallScreenEvent
}

package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

/**
 * Stacks ten IncomingCallButtonType variants in one column, 4 dp apart, so their looks can be
 * compared together.
 */
private val incomingCallButtonLambda = @Composable {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Every onClik here is an empty lambda, so pressing these buttons does nothing.
        IncomingCallButton(type = IncomingCallButtonType.OPEN, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.OPENED, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.DECLINE, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.FINISH, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.ANSWER, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.HEADSET, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.LOUD_SPEAKER, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.REGULAR_SPEAKER, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.MICROPHONE_ON, onClik = {})
        IncomingCallButton(type = IncomingCallButtonType.MICROPHONE_OFF, onClik = {})
    }
}

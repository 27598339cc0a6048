/*
 * Holds a private composable lambda that draws ten IncomingCallButton instances, one per listed
 * IncomingCallButtonType, stacked in a single column.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

private val incomingCallButtonLambda = @Composable {
    // Column places the buttons top to bottom in call order; spacedBy(4.dp) adds space only
    // between neighbours, so ten buttons get nine 4 dp gaps, 36 dp in all.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Every onClick here is an empty lambda, so tapping any of these buttons does nothing.
        IncomingCallButton(type = IncomingCallButtonType.OPEN, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.OPENED, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.DECLINE, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.FINISH, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.ANSWER, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.HEADSET, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.LOUD_SPEAKER, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.REGULAR_SPEAKER, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.MICROPHONE_ON, onClick = {})
        IncomingCallButton(type = IncomingCallButtonType.MICROPHONE_OFF, onClick = {})
    }
}

/*
 * Shows the call control buttons as one evenly spaced row near the bottom of the available area,
 * and only when the state marks them visible. The public composable picks one of two ready-sorted
 * button lists by the displayed buttons type and passes it to a private layout. Clicks report the
 * tapped button's type back to the caller.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.IncomingCallButton

@Composable
fun ControlButtons(
    modifier: Modifier = Modifier,
    state: ControlButtonsState,
    onButtonClick: (IncomingCallButtonType) -> Unit
) {
    // When hidden, nothing is emitted, so no space is reserved.
    if (state.isVisible) {

        // The lists arrive already sorted, and that order becomes the left-to-right order on
        // screen.
        val sortedVisibleControlButtons = when (state.displayedButtonsType) {

            ControlButtonsType.INCOMING_CALL -> state.visibleIncomingCallButtonsSorted
            ControlButtonsType.ACCEPTED_CALL -> state.visibleAcceptedCallButtonsSorted
        }

        CallControlButtons(
            modifier = modifier,
            buttons = sortedVisibleControlButtons,
            onButtonClick = onButtonClick
        )
    }
}

@Composable
private fun CallControlButtons(
    modifier: Modifier = Modifier,
    buttons: List<IncomingCallButtonState>,
    onButtonClick: (IncomingCallButtonType) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This weighted spacer takes all the free height above the row, pushing the buttons
            // down to sit just above the fixed 47 dp gap at the bottom.
            Spacer(modifier = Modifier.weight(weight = 1.0f))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each click lambda captures its own button's type, so the caller can tell which
                // button was tapped.
                buttons.forEach { button ->
                    IncomingCallButtonItem {
                        IncomingCallButton(
                            type = button.type,
                            onClick = { onButtonClick(button.type) }
                        )
                    }
                }
            }

            Spacer(Modifier.height(47.dp))
        }
    }
}

@Composable
private fun RowScope.IncomingCallButtonItem(perform: @Composable () -> Unit) {

    // All slots share equal weight, so with three buttons each gets a third of the row width, with
    // the button centred in its slot.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.Center
    ) {
        perform()
    }
}

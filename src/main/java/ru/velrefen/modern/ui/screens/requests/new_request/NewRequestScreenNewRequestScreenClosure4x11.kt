/*
 * Renders the inline order button slot as a composable lambda, built from the visibility flag,
 * screen state and event sink captured at construction. When drawn, it takes the button state from
 * the screen state and wires clicks to a send-request event.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonRegular

internal class NewRequestScreenNewRequestScreenClosure4x11(
    private val isOrderButtonFixed: Boolean,
    private val state: NewRequestState,
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : (@Composable () -> Unit) {
    // Shows the order button inline only when it isn't fixed and a service is present.
    @Composable
    override fun invoke() {
        if (!isOrderButtonFixed && state.serviceState != null) {
            val modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
            val orderButtonState = state.orderButtonState
            // Keyed on onEvent, so the click lambda keeps its identity across recompositions until
            // the sink itself changes.
            val onClick = remember(onEvent) {
                { onEvent(NewRequestScreenEvent.SendRequest) }
            }
            OrderButtonRegular(modifier, orderButtonState, onClick)
        }
    }
}

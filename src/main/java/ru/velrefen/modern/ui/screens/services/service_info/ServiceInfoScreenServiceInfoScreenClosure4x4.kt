/*
 * Composable lambda that draws ScrolledButtons for the held service at full width with 16 dp
 * horizontal padding, but only when isOrderButtonFixed is false.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.domain.models_old.Service

internal class ServiceInfoScreenServiceInfoScreenClosure4x4(
    private val isOrderButtonFixed: Boolean,
    private val service: Service,
    private val state: ServiceInfoState,
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When isOrderButtonFixed is true, this lambda emits no UI at all.
        if (!isOrderButtonFixed) {
            // buttonState is read from the held state on each composition. Create-request clicks
            // send OnCreateRequestClicked(value), and linked-button clicks send
            // OnLinkedButtonClicked(url), both through onEvent.
            ScrolledButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                service = service,
                buttonState = state.buttonState,
                onCreateRequestClicked = { value ->
                    onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(value))
                },
                onLinkedButtonClicked = { url ->
                    onEvent(ServiceInfoScreenEvent.OnLinkedButtonClicked(url))
                }
            )
        }
    }
}

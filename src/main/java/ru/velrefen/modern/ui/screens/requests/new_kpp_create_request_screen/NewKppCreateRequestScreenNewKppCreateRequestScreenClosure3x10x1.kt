/*
 * Turns a no-argument add action into an AddTransport event whose new Transport gets an index
 * taken from the current length of the shared transport list.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.MutableState
import ru.velrefen.data.model.Transport

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.AddTransport]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x10x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
    private val transportList: MutableState<List<Transport>>,
) : () -> Unit {
    override fun invoke() {
        // The size is read from transportList.value each time invoke runs, so with two transports
        // already present the new one gets index 2.
        onEvent(
            NewKppCreateRequestScreenEvent.AddTransport(
                Transport(
                    index = transportList.value.size.toLong(),
                )
            )
        )
    }
}

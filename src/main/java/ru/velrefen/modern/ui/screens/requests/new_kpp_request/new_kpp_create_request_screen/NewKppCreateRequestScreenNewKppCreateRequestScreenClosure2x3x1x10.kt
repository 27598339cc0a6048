/*
 * Builds a no-argument callback that adds a new Transport whose index equals the current size of
 * the shared transport list state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import androidx.compose.runtime.MutableState
import ru.velrefen.modern.data.model.Transport

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x10(
    private val viewModel: NewKppCreateRequestViewModel,
    private val transportList: MutableState<List<Transport>>
) : () -> Unit {

    override fun invoke() {
        // The size is read from the state at each call, not at construction, so an empty list
        // gives index 0 and three entries give index 3.
        viewModel.addTransport(Transport(index = transportList.value.size.toLong()))
    }
}

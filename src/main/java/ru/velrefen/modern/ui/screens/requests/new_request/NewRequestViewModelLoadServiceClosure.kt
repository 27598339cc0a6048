/*
 * Reducer step that sets only the order button to its Loading state and copies every other screen
 * field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class NewRequestViewModelLoadServiceClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // OrderButtonState comes from the service info screen's package, so both screens use
            // the same button state type.
            state.copy(orderButtonState = OrderButtonState.Loading)
        }
    }
}

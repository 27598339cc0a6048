/*
 * Wraps an Orbit intent body around a reducer, passing it the captured fast-creation flag, total
 * price, error flag and view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelOnProductValueCounterChangedClosure1x1(
    val isFastTicketCreation: Boolean,
    val totalPrice: Float,
    val isError: Boolean,
    val viewModel: NewRequestViewModel
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // The reducer object builds the new state; this body posts no side effect and does nothing
        // else.
        syntax.reduce(
            NewRequestViewModelOnProductValueCounterChangedClosure1x1x1(
                isFastTicketCreation,
                totalPrice,
                isError,
                viewModel
            )
        )
    }
}

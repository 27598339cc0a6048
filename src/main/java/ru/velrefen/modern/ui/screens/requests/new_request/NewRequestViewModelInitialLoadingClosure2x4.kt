/*
 * Reducer step that switches the customer address block to its Loading state; copy leaves every
 * other field of the screen state as it was.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

internal class NewRequestViewModelInitialLoadingClosure2x4 :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // reduce hands the copied state to the Orbit container; this step posts no side effect.
        syntax.reduce {
            state.copy(
                customerAddressFragmentState = CustomerAddressFragmentState.Loading
            )
        }
    }
}

/*
 * Orbit intent body that hides the address selector by reducing the screen state to a copy with
 * the selector set to Gone.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class RequestsScreenViewModelOnHideAddressSelectorClosure :
    suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.reduce {
            // copy keeps every other field, such as the address and error dialog state, as it was.
            state.copy(
                addressSelectorState = AddressSelectorState.Gone
            )
        }
    }
}

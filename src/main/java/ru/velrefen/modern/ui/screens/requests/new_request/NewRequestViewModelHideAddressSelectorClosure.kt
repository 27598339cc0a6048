/*
 * Hides the address selector by setting its state to Gone inside reduce, which replaces the screen
 * state with the returned copy. All other fields are untouched and no side effect is posted.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class NewRequestViewModelHideAddressSelectorClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                addressSelectorState = AddressSelectorState.Gone,
            )
        }
    }
}

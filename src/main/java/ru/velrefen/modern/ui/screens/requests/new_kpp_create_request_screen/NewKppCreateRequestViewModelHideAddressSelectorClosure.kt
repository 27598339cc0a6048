/*
 * Suspending Orbit block that hides the address selector by reducing the state to
 * AddressSelectorState.Gone, and running it while the selector is already Gone yields an equal
 * copy.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class NewKppCreateRequestViewModelHideAddressSelectorClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            state.copy(addressSelectorState = AddressSelectorState.Gone)
        }
    }
}

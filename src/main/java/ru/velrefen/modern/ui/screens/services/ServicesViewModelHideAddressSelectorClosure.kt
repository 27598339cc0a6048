/*
 * Hides the address selector by setting addressSelectorState to Gone in one Orbit reduce step.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class ServicesViewModelHideAddressSelectorClosure :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // The reducer builds the new state from the current one, so any other change already
            // applied to the state is kept.
            state.copy(addressSelectorState = AddressSelectorState.Gone)
        }
    }
}

/*
 * Hides the address selector by reducing the screen state to a copy with the selector set to Gone,
 * while copy carries every other field over unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class MeterListScreenViewModelHideAddressSelectorClosure :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // The class holds no fields, so each instance applies the same change.
        syntax.reduce {
            val state = state
                .copy(addressSelectorState = AddressSelectorState.Gone)

            state
        }
    }
}

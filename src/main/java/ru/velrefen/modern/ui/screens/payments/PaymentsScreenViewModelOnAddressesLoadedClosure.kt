/*
 * Runs an Orbit reduce that copies the current screen state with only utilitiesFilterChipsState
 * set to Loading, so every other field keeps its current value.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class PaymentsScreenViewModelOnAddressesLoadedClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            state.copy(utilitiesFilterChipsState = FilterChipsState.Loading)
        }
    }
}

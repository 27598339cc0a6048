/*
 * Orbit suspend block that puts the services tab into its Empty state through reduce; copy keeps
 * every other field of the payments screen state.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState

class PaymentsScreenViewModelSetServicesListStateEmptyClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                servicesTabState = ServicesTabState.Empty
            )
        }
    }
}

/*
 * Runs one Orbit reduce that copies the current screen state with the services tab set to Empty.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState

internal class PaymentsScreenViewModelLoadBillsClosure4x1 :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Every field except servicesTabState keeps its current value.
            state.copy(
                servicesTabState = ServicesTabState.Empty,
            )
        }
    }
}

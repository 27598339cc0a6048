/*
 * A suspend function object run on the payments screen's Orbit syntax; invoking it marks the
 * services tab as loaded in one reduction.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState

internal class PaymentsScreenViewModelLoadBillsClosure3x1 :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Every other field is kept by copy, and Loaded is set whatever the tab held before,
            // including Loading.
            state.copy(servicesTabState = ServicesTabState.Loaded)
        }
    }
}

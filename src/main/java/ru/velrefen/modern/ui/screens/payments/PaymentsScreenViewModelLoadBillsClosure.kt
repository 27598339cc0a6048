/*
 * A suspend function object run on the payments screen's Orbit syntax; invoking it marks the
 * services tab as loading in one reduction.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState

internal class PaymentsScreenViewModelLoadBillsClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Only servicesTabState changes, and it stays Loading until another reduction, such as
            // the one setting Loaded, replaces it.
            state.copy(servicesTabState = ServicesTabState.Loading)
        }
    }
}

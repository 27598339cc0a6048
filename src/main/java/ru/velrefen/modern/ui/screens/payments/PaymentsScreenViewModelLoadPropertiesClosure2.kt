/*
 * Runs an Orbit reduce that applies the loaded properties to the payments screen state, along with
 * the view model's isStartedFromServiceTab flag.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Properties

internal class PaymentsScreenViewModelLoadPropertiesClosure2(
    private val model: PaymentsScreenViewModel,
    private val properties: Properties?
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // A null properties value turns both the addresses tab and QR payment off. A false or
            // null flag does the same for its own setting, since only an exact true passes the ==
            // true checks.
            state.copy(
                isStartedFromServiceTab = model.isStartedFromServiceTab,
                tabsState = state.tabsState.copy(
                    isAddressesTabShown = properties?.isAddressesActive == true,
                ),
                isQrPaymentAvailable = properties?.isOpenRequisiteActive == true
            )
        }
    }
}

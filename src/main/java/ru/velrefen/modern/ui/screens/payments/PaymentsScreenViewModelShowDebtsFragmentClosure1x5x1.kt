/*
 * Reducer that returns the payments screen state with the debts fragment Loaded from the list
 * given at construction. Each entry maps a configuration item to service types and their payment
 * types.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState

class PaymentsScreenViewModelShowDebtsFragmentClosure1x5x1(
    private val debtsList: List<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>
) : (SimpleContext<PaymentsScreenState>) -> PaymentsScreenState {
    override fun invoke(context: SimpleContext<PaymentsScreenState>): PaymentsScreenState {
        return context.state.copy(
            debtsFragmentState = DebtsFragmentState.Loaded(
                debtsMap = this@PaymentsScreenViewModelShowDebtsFragmentClosure1x5x1.debtsList
            )
        )
    }
}

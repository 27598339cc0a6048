/*
 * Reducer that returns a copy of the current state with calculationFormulasTabState set to
 * CalculationFormulasTabState.Empty, keeping all other fields as they were.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTabState

internal object PaymentInfoScreenViewModelOnTariffsLoadedClosure1x1 :
    (SimpleContext<PaymentInfoScreenState>) -> PaymentInfoScreenState {

    /**
     * Declared as an object with no fields, so one shared instance serves every call.
     */
    override fun invoke(context: SimpleContext<PaymentInfoScreenState>): PaymentInfoScreenState =
        context.state.copy(
            calculationFormulasTabState = CalculationFormulasTabState.Empty
        )
}

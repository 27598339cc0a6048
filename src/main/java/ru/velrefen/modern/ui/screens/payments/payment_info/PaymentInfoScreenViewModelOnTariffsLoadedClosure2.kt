/*
 * Orbit intent body that puts the tariff list it was built with into the formulas tab of the
 * screen state, marking that tab as loaded in a single reduce call.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import ru.velrefen.domain.models_old.Tariff
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTabState

/**
 * Назначение вкладки с формулами расчета
 */
internal class PaymentInfoScreenViewModelOnTariffsLoadedClosure2(
    private val tariffsList: List<Tariff>
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.reduce {
            // copy keeps every other screen field as it was; the tab becomes Loaded even when
            // tariffsList is empty, so an empty list is shown as loaded, not as pending.
            state.copy(
                calculationFormulasTabState = CalculationFormulasTabState.Loaded(tariffsList)
            )
        }
    }
}

/*
 * Orbit intent block for the dashboard that reads the view model's cached debts, passes them to
 * its areAllDebtsRepairUseCase, and posts one side effect carrying that result together with the
 * payment info and terminal it was built with.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo

/**
 * Posts a side effect that opens the bulk payment details.
 * Does nothing while no debts list is cached.
 */
internal class DashboardViewModelBulkPaymentClosure(
    private val paymentInfo: PaymentInfo,
    private val terminalCommission: ClientTerminal,
    private val model: DashboardViewModel,
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>): Unit =
        with(syntax) {
            // The elvis return exits invoke itself, so with a null cachedDebtsList the use case is
            // never called.
            val allDebtsRepairedResult =
                model.areAllDebtsRepairUseCase(model.cachedDebtsList ?: return)
            // The constructor's terminalCommission becomes the side effect's clientTerminal; no
            // state is reduced here.
            postSideEffect(
                DashboardSideEffect.OpenBulkPaymentDetailsSideEffect(
                    paymentInfo = paymentInfo,
                    clientTerminal = terminalCommission,
                    areAllDebtsRepair = allDebtsRepairedResult
                )
            )
        }
}

/*
 * Reducer step that shows the calculation formulas tab only when the loaded properties enable
 * tariffs.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Properties

internal class PaymentInfoScreenViewModelInitClosure1x1x1x1(
    private val properties: Properties,
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.reduce {
            // copy changes this one flag and keeps the rest of the current state.
            state.copy(isCalculationFormulasTabShown = properties.isTariffsEnabled)
        }
    }
}

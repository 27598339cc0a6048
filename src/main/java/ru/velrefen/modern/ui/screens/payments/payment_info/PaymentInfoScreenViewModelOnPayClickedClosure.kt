/*
 * Builds a NavigateToPayScreen side effect from the chosen PaymentInfo and posts it through the
 * Orbit syntax, leaving screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentInfoScreenViewModelOnPayClickedClosure(
    private val paymentInfo: PaymentInfo,
    private val viewModel: PaymentInfoScreenViewModel
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        // The item id is read from viewModel.cachedConfigurationItem when invoke runs, not when
        // the closure is built, and is null while nothing is cached.
        syntax.postSideEffect(
            sideEffect = PaymentInfoScreenSideEffect.NavigateToPayScreen(
                paymentInfo = paymentInfo,
                configurationItemId = viewModel.cachedConfigurationItem?.id
            )
        )
    }
}

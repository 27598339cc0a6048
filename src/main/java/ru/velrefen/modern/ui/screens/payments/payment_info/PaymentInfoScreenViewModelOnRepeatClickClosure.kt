/*
 * Posts the same NavigateToPayScreen side effect as the pay-click closure, so a repeat click opens
 * the pay screen with the given PaymentInfo.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentInfoScreenViewModelOnRepeatClickClosure(
    private val paymentInfo: PaymentInfo,
    private val viewModel: PaymentInfoScreenViewModel
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        // configurationItemId comes from the cached item at invoke time and is null while
        // viewModel.cachedConfigurationItem is null.
        syntax.postSideEffect(
            sideEffect = PaymentInfoScreenSideEffect.NavigateToPayScreen(
                paymentInfo = paymentInfo,
                configurationItemId = viewModel.cachedConfigurationItem?.id
            )
        )
    }
}

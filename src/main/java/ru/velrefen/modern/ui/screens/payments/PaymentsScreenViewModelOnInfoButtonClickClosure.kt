/*
 * Opens the payment info screen for the given payment and configuration item, but only when an
 * item id is present.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentsScreenViewModelOnInfoButtonClickClosure(
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        // A null id posts nothing, so the click is silently dropped. Past this guard the property
        // is smart-cast to Long, which is the type the side effect receives.
        if (configurationItemId == null) return
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPaymentInfoScreen(
                paymentInfo = paymentInfo,
                configurationItemId = configurationItemId,
            )
        )
    }

}

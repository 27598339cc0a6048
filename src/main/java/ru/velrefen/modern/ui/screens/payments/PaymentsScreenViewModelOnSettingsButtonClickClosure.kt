/*
 * Posts one navigation side effect to the payment settings screen, carrying the payment info and
 * configuration item id. It emits nothing when there is no id.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentsScreenViewModelOnSettingsButtonClickClosure(
    private val configurationItemId: Long?,
    private val paymentInfo: PaymentInfo
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        // A null configuration item id ends the call silently, so no navigation happens. The
        // settings event needs a non-null id.
        val configurationItemId = configurationItemId ?: return
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPaymentSettingsScreen(
                paymentInfo, configurationItemId
            )
        )
    }
}

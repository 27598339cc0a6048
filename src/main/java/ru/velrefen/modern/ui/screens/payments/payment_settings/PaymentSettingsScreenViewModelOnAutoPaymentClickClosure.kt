/*
 * Posts a side effect that asks for navigation to the auto-payment settings screen, carrying the
 * configuration item id and payment info given at construction; screen state is left untouched.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentSettingsScreenViewModelOnAutoPaymentClickClosure(
    private val configurationItemId: Long,
    private val paymentInfo: PaymentInfo
) : suspend (SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) {
        // The arguments go in constructor order: item id first, then payment info.
        syntax.postSideEffect(
            PaymentSettingScreenSideEffect.NavigateToAutoPaymentSettingScreen(
                configurationItemId,
                paymentInfo
            )
        )
    }
}

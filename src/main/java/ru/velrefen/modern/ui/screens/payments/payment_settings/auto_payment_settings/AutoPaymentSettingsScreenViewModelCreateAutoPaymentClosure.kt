/*
 * Requests navigation to the pay screen. Invoking it builds a NavigateToPayScreen side effect from
 * the three values given at construction and posts it, and the screen state is left as it was.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.ConfigurationItem

internal class AutoPaymentSettingsScreenViewModelCreateAutoPaymentClosure(
    private val fakeAutoPayment: AutoPayment,
    private val paymentInfo: PaymentInfo,
    private val configurationItem: ConfigurationItem?,
) : suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        // The configuration id is null whenever no configurationItem was passed, so the side
        // effect then carries a null id.
        val screen = AutoPaymentSettingsScreenSideEffect.NavigateToPayScreen(
            fakeAutoPayment,
            paymentInfo,
            configurationItem?.id
        )
        syntax.postSideEffect(screen)
    }
}

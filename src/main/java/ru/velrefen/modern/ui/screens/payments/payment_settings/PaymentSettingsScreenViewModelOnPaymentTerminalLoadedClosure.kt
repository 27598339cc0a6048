/*
 * Moves the payment settings fragment into its Loaded state once the payment terminal has loaded.
 * It combines a flag passed at construction with the view model's cached payment info.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.payment_settings.components.PaymentSettingsFragmentState

internal class PaymentSettingsScreenViewModelOnPaymentTerminalLoadedClosure(
    private val isAutoPaymentAvailable: Boolean,
    private val model: PaymentSettingsScreenViewModel
) : suspend (SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) {
        syntax.reduce {
            // cachedPaymentInfo is read when the reduce runs, not when the closure is built; while
            // it is null, paymentType is null.
            state.copy(
                paymentSettingsFragmentState = PaymentSettingsFragmentState.Loaded(
                    isAutoPaymentAvailable = isAutoPaymentAvailable,
                    paymentType = model.cachedPaymentInfo?.serviceType
                )
            )
        }
    }
}

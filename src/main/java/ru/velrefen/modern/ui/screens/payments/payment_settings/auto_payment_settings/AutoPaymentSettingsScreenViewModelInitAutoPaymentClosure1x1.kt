/*
 * Puts the screen into its loading look as a stateless reducer: it reads the current state from a
 * SimpleContext and returns a new one.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState

internal object AutoPaymentSettingsScreenViewModelInitAutoPaymentClosure1x1 :
    (SimpleContext<AutoPaymentSettingsScreenState>) -> AutoPaymentSettingsScreenState {

    /**
     * Both the status fragment and the button become Loading, and all other fields are copied
     * unchanged.
     */
    override fun invoke(
        context: SimpleContext<AutoPaymentSettingsScreenState>
    ): AutoPaymentSettingsScreenState = context.state.copy(
        autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Loading,
        buttonState = ButtonState.Loading
    )
}

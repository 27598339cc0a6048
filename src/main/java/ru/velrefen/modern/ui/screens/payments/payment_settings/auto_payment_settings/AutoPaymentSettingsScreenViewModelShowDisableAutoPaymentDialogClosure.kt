/*
 * Opens a two-button dialog by setting autoPaymentDialogState to Visible inside a single Orbit
 * reduce, with copy leaving the rest of the state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class AutoPaymentSettingsScreenViewModelShowDisableAutoPaymentDialogClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        syntax.reduce {
            state.copy(
                autoPaymentDialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.summary_settings_autopayment_dialog_title),
                    mainText = UiText.StringResource(R.string.summary_settings_autopayment_dialog_text),
                    noButtonText = UiText.StringResource(R.string.cancel),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}

/*
 * Shows the error dialog on the payment settings screen by reducing state to a Visible dialog
 * built from an optional error model supplied at construction.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PaymentSettingsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) {
        syntax.reduce {
            // A null errorModel still gives a Visible dialog, with both title and message null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}

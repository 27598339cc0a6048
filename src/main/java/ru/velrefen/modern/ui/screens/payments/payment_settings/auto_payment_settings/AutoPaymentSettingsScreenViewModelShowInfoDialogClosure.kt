/*
 * Shows the info dialog with a caller-supplied body, setting infoDialogState to Visible in one
 * Orbit reduce while copy keeps all other state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class AutoPaymentSettingsScreenViewModelShowInfoDialogClosure(
    private val mainText: UiText
) : suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        syntax.reduce {
            state.copy(
                infoDialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.profile_delete_profile_success),
                    mainText = mainText,
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}

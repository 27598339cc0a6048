/*
 * Makes the second-factor settings state show a success dialog telling the user to check the
 * unconfirmed email address given at construction.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import kotlin.collections.listOf

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class SecondFactorAuthSettingsViewModelResendEmailClosure1x1(
    private val notConfirmedEmail: String,
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // copy keeps every other field and replaces only successDialogState. The email is passed
        // as a one-element argument list, so it fills the format arguments of the
        // check_edit_email_text string when that text is resolved.
        syntax.reduce {
            state.copy(
                successDialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.edit_email_dialog_title),
                    mainText = UiText.StringResource(R.string.check_edit_email_text, listOf(notConfirmedEmail)),
                    noButtonText = UiText.StringResource(R.string.button_understand),
                )
            )
        }
    }
}

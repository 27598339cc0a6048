/*
 * Sets the screen to its Error state and opens the error dialog in one reduce, so observers never
 * see one change without the other.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

internal class SecondFactorAuthSettingsViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // errorModel may be null. The safe calls then yield a Visible dialog whose title and
        // message are both null, so the dialog is still shown without error details.
        syntax.reduce {
            state.copy(
                secondFactorAuthState = SecondFactorAuthScreenState.Error,
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage,
                ),
            )
        }
    }
}

/*
 * Opens the error dialog with the title and message of an error model captured at construction, as
 * a suspend function object run on the Orbit syntax.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/** Показывает диалог ошибки при привязке/смене фактора. */
internal class SecondFactorAuthSettingsViewModelBindFactorClosure3x1(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // Only errorDialogState changes in the copied state, so whatever secondFactorAuthState
        // holds, Loading included, stays as it was while the dialog shows.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    modelError.title,
                    modelError.errorMessage
                )
            )
        }
    }
}

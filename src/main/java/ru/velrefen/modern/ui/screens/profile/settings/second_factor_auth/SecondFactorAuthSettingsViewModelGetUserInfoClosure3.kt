/*
 * Orbit reduce step that opens the error dialog with the title and message of the error passed to
 * its constructor, copying every other state field as it is.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class SecondFactorAuthSettingsViewModelGetUserInfoClosure3(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The dialog state is built inside the reducer, so it is applied to whatever state is
        // current when Orbit runs the reduction.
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

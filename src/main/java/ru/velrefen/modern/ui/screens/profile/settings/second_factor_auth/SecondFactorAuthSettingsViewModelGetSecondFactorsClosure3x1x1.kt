/*
 * Builds a new state that shows the error dialog with the captured error's title and message.
 * Unlike the other closures, it is a plain reducer from context to state, not a suspend intent
 * body.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/** Показывает диалог ошибки при загрузке списка факторов аутентификации. */
internal class SecondFactorAuthSettingsViewModelGetSecondFactorsClosure3x1x1(
    private val modelError: ErrorModelNew
) : (SimpleContext<SecondFactorAuthSettingsState>) -> SecondFactorAuthSettingsState {
    override fun invoke(context: SimpleContext<SecondFactorAuthSettingsState>) = context.state.copy(
        errorDialogState = ErrorDialogState.Visible(
            modelError.title,
            modelError.errorMessage
        )
    )
}

/*
 * A reducer for the settings screen's Orbit container: it takes the current state from the
 * SimpleContext and returns a copy in which only the button and error dialog fields change, with
 * every other field kept.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

/** Closes the error dialog and puts the button into the error state. */
internal object AppSettingsScreenViewModelHideErrorDialogClosure1x1 : (SimpleContext<AppSettingsScreenState>) -> AppSettingsScreenState {
    override fun invoke(context: SimpleContext<AppSettingsScreenState>): AppSettingsScreenState =
        context.state.copy(
            appSettingsButtonsState = AppSettingsButtonState.Error,
            errorDialogState = ErrorDialogState.Gone,
        )
}

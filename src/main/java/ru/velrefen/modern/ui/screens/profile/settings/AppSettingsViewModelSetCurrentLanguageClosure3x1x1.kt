/*
 * Stateless reducer that returns a copy of the current state with the button set to Error. As an
 * object, one shared instance serves every call.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal object AppSettingsViewModelSetCurrentLanguageClosure3x1x1 :
    (SimpleContext<AppSettingsState>) -> AppSettingsState {
    override fun invoke(context: SimpleContext<AppSettingsState>): AppSettingsState {
        return context.state.copy(
            appSettingsButtonState = AppSettingsButtonState.Error
        )
    }
}

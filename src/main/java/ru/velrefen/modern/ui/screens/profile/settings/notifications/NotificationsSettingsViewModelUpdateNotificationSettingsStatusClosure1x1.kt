/*
 * Builds a reducer that replaces the notification screen's state with a Success snapshot made from
 * the view model's cached mailing flags and the app's current notification setting.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.App
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelUpdateNotificationSettingsStatusClosure1x1(
    private val viewModel: NotificationsSettingsViewModel
) : (SimpleContext<NotificationsSettingsState>) -> NotificationsSettingsState {

    /**
     * Success is passed positionally to copy, so it fills the state's first parameter while other
     * fields keep their values; the notification flag is read fresh on every call.
     */
    override operator fun invoke(simpleContext: SimpleContext<NotificationsSettingsState>) =
        simpleContext.state.copy(
            NotificationsScreenState.Success(
                viewModel.cachedRequestStatusMailing,
                viewModel.cachedAdvertisingMailing,
                App.isNotificationEnabled()
            )
        )
}

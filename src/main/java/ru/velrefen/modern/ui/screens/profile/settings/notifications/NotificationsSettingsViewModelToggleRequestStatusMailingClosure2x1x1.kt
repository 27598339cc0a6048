/*
 * Reducer that maps the current state to a copy whose notifications section is a Success. It pairs
 * the new request-status flag with the advertising flag cached on the view model, and it is a
 * plain function rather than a suspend intent step.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelToggleRequestStatusMailingClosure2x1x1(
    private val newRequestStatusMailing: Boolean?,
    private val viewModel: NotificationsSettingsViewModel,
) : (SimpleContext<NotificationsSettingsState>) -> NotificationsSettingsState {
    override fun invoke(
        context: SimpleContext<NotificationsSettingsState>
    ): NotificationsSettingsState {
        // Example: newRequestStatusMailing true and cachedAdvertisingMailing false give
        // Success(true, false), whatever the section held before.
        return context.state.copy(
            notificationsState = NotificationsScreenState.Success(
                requestStatusMailing = newRequestStatusMailing,
                advertisingMailing = viewModel.cachedAdvertisingMailing,
            )
        )
    }
}

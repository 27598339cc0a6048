/*
 * Orbit intent step that writes a Success notifications state holding the new advertising flag
 * together with the request-status flag cached on the view model. It builds a whole new Success
 * value rather than editing the current section, which may be Loading.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

/**
 * newAdvertisingMailing may be null, and a null is stored as it is.
 */
internal class NotificationsSettingsViewModelToggleAdvertisingMailingClosure2x1(
    private val viewModel: NotificationsSettingsViewModel,
    private val newAdvertisingMailing: Boolean?,
) : suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>
    ) {
        syntax.reduce {
            // The request-status flag is read from the view model's cache when the reducer runs,
            // because the current section may be Loading and hold no flags.
            state.copy(
                notificationsState = NotificationsScreenState.Success(
                    requestStatusMailing = viewModel.cachedRequestStatusMailing,
                    advertisingMailing = newAdvertisingMailing,
                )
            )
        }
    }
}

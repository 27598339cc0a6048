/*
 * Orbit intent step that switches the notifications section of the state to Loading and copies the
 * rest of the state as it was.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelToggleAdvertisingMailingClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>
    ) {
        // This replaces any earlier Success value, so both mailing flags are gone from the state
        // until a later reducer writes a new Success.
        syntax.reduce { state.copy(notificationsState = NotificationsScreenState.Loading) }
    }
}

/*
 * Orbit intent step that puts the notifications section into Loading and copies the other state
 * fields unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelToggleRequestStatusMailingClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>
    ) {
        // The current flags are dropped here, and a Success is rebuilt later from the new value
        // plus the view model's cached counterpart.
        syntax.reduce { state.copy(notificationsState = NotificationsScreenState.Loading) }
    }
}

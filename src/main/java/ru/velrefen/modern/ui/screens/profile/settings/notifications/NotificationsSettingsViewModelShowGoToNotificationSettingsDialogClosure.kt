/*
 * Orbit intent step that sets goToNotificationSettingsDialog to true in the current state and
 * copies every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NotificationsSettingsViewModelShowGoToNotificationSettingsDialogClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>
    ) {
        // This only sets the flag, which stays true until some other reducer sets it back.
        syntax.reduce { state.copy(goToNotificationSettingsDialog = true) }
    }
}

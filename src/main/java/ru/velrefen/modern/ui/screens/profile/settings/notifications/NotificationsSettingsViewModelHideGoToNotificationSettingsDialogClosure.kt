/*
 * Dismisses the go-to-notification-settings dialog by reducing the state to a copy with
 * goToNotificationSettingsDialog set to false, keeping every other field.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NotificationsSettingsViewModelHideGoToNotificationSettingsDialogClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) {
        syntax.reduce {
            state.copy(goToNotificationSettingsDialog = false)
        }
    }
}

/*
 * Handles a request to open the notification settings by setting the screen state to Loading, then
 * posting OpenNotificationSettings for the screen to act on.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelOpenNotificationSettingsClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) {
        syntax.reduce {
            state.copy(NotificationsScreenState.Loading)
        }
        // This is posted only after the reduce, so the state already reads Loading when the side
        // effect arrives.
        syntax.postSideEffect(NotificationsSettingsSideEffect.OpenNotificationSettings)
    }
}

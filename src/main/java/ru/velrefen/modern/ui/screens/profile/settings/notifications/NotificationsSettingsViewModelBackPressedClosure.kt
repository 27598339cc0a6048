/*
 * An Orbit intent body that leaves the state untouched and only posts the NavigateBack side
 * effect, for the screen's collector to handle.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NotificationsSettingsViewModelBackPressedClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) {
        syntax.postSideEffect(NotificationsSettingsSideEffect.NavigateBack)
    }
}

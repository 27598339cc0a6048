/*
 * Posts NavigateToNotificationsSettings as an Orbit side effect without reducing state. Moving to
 * the notifications settings is left to whoever collects the screen's side effects.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class AppSettingsScreenViewModelOnNotificationsClickClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.postSideEffect(
            AppSettingsScreenSideEffect.NavigateToNotificationsSettings
        )
    }
}

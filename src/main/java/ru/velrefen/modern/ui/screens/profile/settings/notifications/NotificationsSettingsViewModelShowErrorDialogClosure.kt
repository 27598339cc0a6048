/*
 * Orbit intent step that updates the state through a reducer object built from the given error
 * model; that reducer object decides how the error is placed in the state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

/**
 * errorModel may be null and is handed to the reducer unchanged.
 */
internal class NotificationsSettingsViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>
    ) {
        syntax.reduce(NotificationsSettingsViewModelShowErrorDialogClosure1x1(errorModel))
    }
}

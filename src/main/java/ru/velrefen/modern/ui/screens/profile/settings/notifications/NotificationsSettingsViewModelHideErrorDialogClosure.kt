/*
 * Closes the error dialog: run as an Orbit suspend block, it reduces the state to a copy whose
 * errorDialogState is Gone, with every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NotificationsSettingsViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) {
        syntax.reduce {
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}

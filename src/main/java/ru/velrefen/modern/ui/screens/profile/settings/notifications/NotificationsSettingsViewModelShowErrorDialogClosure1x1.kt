/*
 * A plain, non-suspending reducer: from a SimpleContext it returns a copy of the current state
 * whose errorDialogState is Visible, with the captured error's title and message.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NotificationsSettingsViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?,
) : (SimpleContext<NotificationsSettingsState>) -> NotificationsSettingsState {

    override fun invoke(context: SimpleContext<NotificationsSettingsState>): NotificationsSettingsState =
        context.state.copy(
            errorDialogState = ErrorDialogState.Visible(
                errorModel?.title,
                errorModel?.errorMessage
            )
        )
}

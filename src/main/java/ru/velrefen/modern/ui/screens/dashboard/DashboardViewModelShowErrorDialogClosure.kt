/*
 * A suspending Orbit block that shows the error dialog. It reduces the dashboard state to a copy
 * whose errorDialogState is Visible, carrying the captured error's title and message.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class DashboardViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            // A null errorModel still makes the dialog Visible, but both its title and its message
            // are then null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage
                )
            )
        }
    }

}

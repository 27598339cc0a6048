/*
 * Orbit intent block that closes the dashboard's error dialog by reducing the state so that
 * errorDialogState becomes ErrorDialogState.Gone.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class DashboardViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) =
        with(syntax) {
            reduce {
                // The copy leaves every other dashboard field unchanged.
                state.copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
}

/*
 * Closes the error dialog by reducing the screen state to a copy whose error dialog state is Gone,
 * with all other fields kept as they were.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterListScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // The value returned from this block replaces the current state.
        syntax.reduce {
            val state = state
                .copy(errorDialogState = ErrorDialogState.Gone)

            state
        }
    }
}

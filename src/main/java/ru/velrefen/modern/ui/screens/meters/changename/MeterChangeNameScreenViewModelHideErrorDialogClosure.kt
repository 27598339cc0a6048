/*
 * Orbit intent body that hides the error dialog by setting its state to Gone. The state copy
 * leaves every other screen field unchanged, so this can run at any time without resetting other
 * UI.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterChangeNameScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}

/*
 * Orbit intent body that hides the error dialog by setting its state to ErrorDialogState.Gone; no
 * other profile state field changes.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ProfileScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}

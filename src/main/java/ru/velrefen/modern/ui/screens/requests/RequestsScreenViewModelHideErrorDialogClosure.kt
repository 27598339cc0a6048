/*
 * Orbit intent body that hides the requests screen's error dialog by reducing the state with
 * errorDialogState set to ErrorDialogState.Gone and leaving every other field as it was.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RequestsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}

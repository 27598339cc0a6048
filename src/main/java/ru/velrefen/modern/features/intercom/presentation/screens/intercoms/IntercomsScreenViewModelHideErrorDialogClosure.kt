/*
 * A suspend function object, run inside an Orbit intent, that hides the error dialog by reducing
 * the state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class IntercomsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The error dialog has its own state field, so hiding it leaves dialogState untouched.
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}

/*
 * Orbit intent body that hides the error dialog by reducing the state to a copy with
 * errorDialogState set to Gone, leaving all other ChatScreenState fields unchanged.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.zalsarel.ui.components.dialogs.errors.ErrorDialogState

internal class ChatScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}

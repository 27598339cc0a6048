/*
 * Orbit intent body that closes the button-list dialog by reducing the state to a copy whose
 * dialog state is Gone, keeping every other field of ChatScreenState as it was.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogState

internal class ChatScreenViewModelHideButtonListDialogClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonListDialogState = ButtonListDialogState.Gone
            )
        }
    }
}

/*
 * Orbit intent body that dismisses the permissions dialog by reducing the state to a copy whose
 * permissionDialogState is Gone, with every other ChatScreenState field kept as it was.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.zalsarel.ui.components.dialogs.permissions.PermissionDialogState

internal class ChatScreenViewModelHidePermissionsDialogClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                permissionDialogState = PermissionDialogState.Gone
            )
        }
    }
}

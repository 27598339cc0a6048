/*
 * Suspend function object whose invoke reduces the current ProfileState to a copy with
 * showUnbindEsiaDialog set to true, leaving all other fields as they were.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileViewModelShowUnbindEsiaDialogClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        syntax.reduce {
            state.copy(
                showUnbindEsiaDialog = true
            )
        }
    }
}

/*
 * Orbit intent body that sets showUnbindEsiaDialog to true through reduce and keeps every other
 * field; if the flag is already true, the state stays equal.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelShowUnbindEsiaDialogClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce {
            state.copy(showUnbindEsiaDialog = true)
        }
    }
}

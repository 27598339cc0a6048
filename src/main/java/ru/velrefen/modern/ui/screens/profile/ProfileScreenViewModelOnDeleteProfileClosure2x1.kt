package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelOnDeleteProfileClosure2x1 :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // Shows the deletion notice; userState, including its isLoading, is left as it was.
        syntax.reduce {
            state.copy(
                showDeletedProfileDialog = true,
            )
        }
    }
}

package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelOnDeleteProfileClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // Marks the nested userState as loading and closes the confirmation, so a second OK can't
        // send a second deletion.
        syntax.reduce {
            state.copy(
                showDeleteProfileDialog = false,
                userState = state.userState.copy(isLoading = true),
            )
        }
    }
}

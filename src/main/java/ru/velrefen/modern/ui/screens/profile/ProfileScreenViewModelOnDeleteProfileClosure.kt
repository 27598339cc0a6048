package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelOnDeleteProfileClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // Marks only the nested userState as loading; every other field, including isDeletingFlag,
        // keeps its current value.
        syntax.reduce {
            state.copy(
                userState = state.userState.copy(isLoading = true),
            )
        }
    }
}

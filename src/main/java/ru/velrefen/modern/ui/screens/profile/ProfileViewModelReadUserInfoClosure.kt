/*
 * Runs as an Orbit intent body that marks the user state as loading before any user data is shown.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class ProfileViewModelReadUserInfoClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // Only userState is replaced; the other fields survive the copy.
        syntax.reduce { state.copy(userState = UserState.Loading) }
    }
}
